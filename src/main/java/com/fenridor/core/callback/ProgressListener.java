/*
 * Receives reports of how far an upload has come, as ProgressInfo values.
 */
package com.fenridor.core.callback;

public interface ProgressListener {
  void onProgress(ProgressInfo progress);
}
