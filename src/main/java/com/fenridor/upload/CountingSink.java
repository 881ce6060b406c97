/*
 * Wraps the sink that an upload body writes to and keeps a running byte total; each write becomes
 * a ProgressInfo with the body's content length, handed to a bridge built for this sink.
 */
package com.fenridor.upload;

import java.io.IOException;

import com.fenridor.core.callback.ProgressInfo;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** Counts the bytes written through it and reports each write's progress. */
final class CountingSink extends ForwardingSink {
  final ProgressRequestBody<?> progressBody;
  private final ProgressCallbackBridge bridge = new ProgressCallbackBridge(this);
  private long bytesWritten;

  CountingSink(ProgressRequestBody<?> progressBody, Sink delegate) {
    super(delegate);
    this.progressBody = progressBody;
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    // The delegate is written first, so a write that throws adds nothing to the count.
    super.write(source, byteCount);
    bytesWritten += byteCount;
    bridge.onProgress(new ProgressInfo(bytesWritten, progressBody.contentLength()));
  }
}
