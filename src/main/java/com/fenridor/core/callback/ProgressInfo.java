package com.fenridor.core.callback;

/** How far an upload has come: the bytes written so far and the total length (-1: unknown). */
public final class ProgressInfo {
  public final long bytesWritten;
  public final long contentLength;

  public ProgressInfo(long bytesWritten, long contentLength) {
    // The fields are final, so a report can be passed to another thread as it is.
    this.bytesWritten = bytesWritten;
    this.contentLength = contentLength;
  }
}
