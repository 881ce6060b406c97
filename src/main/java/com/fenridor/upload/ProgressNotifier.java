/*
 * Delivers one stored progress report when run; the body's callback field is read at that moment,
 * and a null callback makes it do nothing.
 */
package com.fenridor.upload;

import com.fenridor.core.callback.ProgressInfo;

/** Gives one progress report to the body's callback. */
final class ProgressNotifier implements Runnable {
  private final ProgressRequestBody<?> body;
  private final ProgressInfo progress;

  ProgressNotifier(ProgressRequestBody<?> body, ProgressInfo progress) {
    this.body = body;
    this.progress = progress;
  }

  @Override public void run() {
    if (body.callback != null) {
      body.callback.onProgress(progress);
    }
  }
}
