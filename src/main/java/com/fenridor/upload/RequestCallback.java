package com.fenridor.upload;

import com.fenridor.core.callback.ProgressInfo;

/** Receives the progress of an upload whose answer is a T. */
public interface RequestCallback<T> {
  /**
   * Called on the main thread, some time after the write it reports.
   */
  void onProgress(ProgressInfo progress);
}
