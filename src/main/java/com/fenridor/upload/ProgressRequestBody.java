/*
 * Wraps another OkHttp request body so its bytes pass through a CountingSink on their way out,
 * while type and length come straight from the wrapped body. An optional listener can be set
 * before writing.
 */
package com.fenridor.upload;

import java.io.IOException;

import com.fenridor.core.callback.ProgressInfo;
import com.fenridor.core.util.ExceptionLogger;
import com.fenridor.core.util.MainThread;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody<T> extends RequestBody {
  RequestCallback listener;
  private RequestBody body;
  RequestCallback<T> callback;

  ProgressRequestBody(RequestBody body, RequestCallback<T> callback) {
    this.body = body;
    this.callback = callback;
  }

  private void dispatchProgress(ProgressInfo progress) {
    MainThread.post(new ProgressNotifier(this, progress));
  }

  public final void setListener(RequestCallback listener) {
    this.listener = listener;
  }

  @Override public final long contentLength() {
    // Falls back to -1, OkHttp's value for an unknown length, when the wrapped body throws. The
    // exception is logged and not rethrown.
    long contentLength = -1;
    try {
      contentLength = body.contentLength();
    } catch (IOException e) {
      ExceptionLogger.log(e);
    }
    return contentLength;
  }

  @Override public final MediaType contentType() {
    return body.contentType();
  }

  @Override public final void writeTo(BufferedSink sink) throws IOException {
    // Every byte the wrapped body writes goes through CountingSink, which gets this body as a
    // back-reference, before it reaches the real sink.
    BufferedSink bufferedSink = Okio.buffer(new CountingSink(this, sink));
    body.writeTo(bufferedSink);
    // Pushes bytes still held in the Okio buffer through CountingSink to the real sink before
    // writeTo returns. Without this, the tail of the body could stay unsent.
    bufferedSink.flush();
  }
}
