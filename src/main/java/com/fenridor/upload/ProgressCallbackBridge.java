package com.fenridor.upload;

import com.fenridor.core.callback.ProgressInfo;
import com.fenridor.core.callback.ProgressListener;
import com.fenridor.core.util.MainThread;

final class ProgressCallbackBridge implements ProgressListener {
  private CountingSink sink;

  ProgressCallbackBridge(CountingSink sink) {
    this.sink = sink;
  }

  @Override public final void onProgress(ProgressInfo progress) {
    // progress is only posted to the main thread when no listener is set
    if (sink.progressBody.listener != null) {
      sink.progressBody.listener.onProgress(progress);
    } else {
      MainThread.post(new ProgressNotifier(sink.progressBody, progress));
    }
  }
}
