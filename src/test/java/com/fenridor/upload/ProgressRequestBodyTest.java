/*
 * Posts real uploads to a local HTTP server to check ProgressRequestBody. A listener set with
 * setListener has its reports by the time post returns. A callback passed to the constructor gets
 * them only after the Robolectric main looper is idled, and on that looper's thread. A second test
 * checks that a body whose length can't be read reports -1.
 */
package com.fenridor.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenridor.core.callback.ProgressInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {
  private static final MediaType TEXT = MediaType.parse("text/plain");
  private HttpServer server;
  /**
   * Bytes the server has read. It grows across posts within one test, so it is checked only after
   * the first post.
   */
  private long received;

  private static class Recorder implements RequestCallback<String> {
    final List<ProgressInfo> reports = new ArrayList<>();
    /**
     * Holds the calling thread of each report, so a test can tell where delivery happened.
     */
    final List<Thread> threads = new ArrayList<>();

    @Override public void onProgress(ProgressInfo progress) {
      reports.add(progress);
      threads.add(Thread.currentThread());
    }
  }

  @Before public void startServer() throws IOException {
    // Port 0 lets the system pick a free port, and backlog 0 uses the default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/upload", new HttpHandler() {
      @Override public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        // The whole body is drained so that received equals the bytes the client sent.
        while (in.read() != -1) {
          received++;
        }
        // A length of -1 sends a response with no body.
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
      }
    });
    server.start();
  }

  @After public void stopServer() {
    server.stop(0);
  }

  private void post(RequestBody body) throws IOException {
    Request request = new Request.Builder()
        .url("http://127.0.0.1:" + server.getAddress().getPort() + "/upload").post(body).build();
    // try-with-resources closes the response and frees its connection.
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      assertEquals(200, response.code());
    }
  }

  @Test public void uploadReportsEachWriteToTheListenerOrOnTheMainThreadToTheCallback() throws Exception {
    // The test relies on 100,000 bytes being written in more than one piece, which the check on
    // report size needs.
    byte[] data = new byte[100_000];
    Recorder listener = new Recorder();
    ProgressRequestBody<String> listened = new ProgressRequestBody<>(RequestBody.create(TEXT, data), null);
    listened.setListener(listener);
    post(listened);
    assertEquals(data.length, received);
    assertTrue(listener.reports.size() > 1);
    assertEquals(data.length, listener.reports.get(listener.reports.size() - 1).bytesWritten);
    // The length comes from the wrapped body, here the 100,000 bytes of data.
    assertEquals(data.length, listener.reports.get(0).contentLength);

    Recorder callback = new Recorder();
    ProgressRequestBody<String> called = new ProgressRequestBody<>(RequestBody.create(TEXT, data), callback);
    assertEquals(TEXT, called.contentType());
    post(called);
    // Empty right after the upload: these reports wait on the main looper until idle runs them.
    assertTrue(callback.reports.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(data.length, callback.reports.get(callback.reports.size() - 1).bytesWritten);
    // The first report ran on the main looper's thread.
    assertEquals(Looper.getMainLooper().getThread(), callback.threads.get(0));
  }

  @Test public void lengthIsUnknownWhenTheWrappedBodyCannotTell() {
    // A body whose contentLength throws, to check that ProgressRequestBody turns the IOException
    // into -1.
    RequestBody unknown = new RequestBody() {
      @Override public MediaType contentType() {
        return TEXT;
      }

      @Override public long contentLength() throws IOException {
        throw new IOException("length unknown");
      }

      @Override public void writeTo(BufferedSink sink) {
      }
    };
    assertEquals(-1, new ProgressRequestBody<String>(unknown, null).contentLength());
  }
}
