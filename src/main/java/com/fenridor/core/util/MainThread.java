package com.fenridor.core.util;

import android.os.Handler;
import android.os.Looper;

/** Runs code on Android's main looper. */
public final class MainThread {
  private MainThread() {
  }

  /**
   * Always queues, even on the main thread, so the runnable runs later, never inside this call.
   */
  public static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
