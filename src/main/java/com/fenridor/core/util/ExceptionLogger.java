/*
 * Logs a throwable as a warning under the tag fenridor, with its stack trace.
 */
package com.fenridor.core.util;

import android.util.Log;

public final class ExceptionLogger {
  private static final String TAG = "fenridor";

  private ExceptionLogger() {
  }

  public static void log(Throwable throwable) {
    Log.w(TAG, throwable);
  }
}
