package com.fenridor.upload;

import com.fenridor.core.callback.ProgressInfo;
import com.fenridor.core.callback.ProgressListener;
import com.fenridor.core.util.MainThread;

final class ProgressCallbackBridge implements ProgressListener {
  private CountingSink wrapper;

  ProgressCallbackBridge(CountingSink wrapper) {
    this.wrapper = wrapper;
  }

  @Override public final void onProgress(ProgressInfo progress) {
    // progress is only posted to the main thread when no listener is set
    if (wrapper.progressBody.listener != null) {
      RequestCallback listener = wrapper.progressBody.listener;
      listener.onProgress(progress);
    } else {
      MainThread.post(new ProgressNotifier(wrapper.progressBody, progress));
    }
  }
}
