/*
 * Sends all its HTTP work to background threads. init fetches one type's entries as JSON, builds
 * an id-to-fields map and the ids in server order, and posts both with a start position to a
 * SmallProgramView on the UI thread. statistics posts one form-encoded report. Both go through
 * request, which reads the base address from meta-data on every call and returns the body as text.
 * Failures are only written to the module's Log, which init switches on or off.
 */
package com.xm.smallprograminterface;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.xm.smallprograminterface.view.SmallProgramView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fetches the media entries of a type (MiniProgram, AppWeb) from the media server and reports
 * jumps to it. The server's address is the application meta-data "smallprogram_server". Requests
 * run on threads named "SmallProgramMain".
 */
public class SmallProgramMain {

    private static final String TAG = "SmallProgramMain";
    /**
     * Public so other code can find these threads by name; AppTestBase joins every thread with
     * this name to wait for requests.
     */
    public static final String THREAD_NAME = "SmallProgramMain";
    private static SmallProgramMain instance;

    public static SmallProgramMain getInstance() {
        if (instance == null) {
            instance = new SmallProgramMain();
        }
        return instance;
    }

    /**
     * Asks the server for the entries of type and hands them to view on the UI thread; a failed
     * request hands nothing. debug turns the module's Log on.
     */
    public void init(final Activity act, final String type, boolean debug, final SmallProgramView view) {
        // Static and set before the thread starts, so it governs this request's own logging and
        // every later Log call in the module.
        Log.enabled = debug;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null form makes request use GET. Example: type MiniProgram from package
                    // com.example.game gives <server>/media?type=MiniProgram&app=com.example.game.
                    JSONObject media = new JSONObject(request(act, "/media?type=" + encode(type)
                            + "&app=" + encode(act.getPackageName()), null));
                    final HashMap<Integer, HashMap<String, String>> map = new HashMap<Integer, HashMap<String, String>>();
                    final ArrayList<Integer> posList = new ArrayList<Integer>();
                    // The entries array is required; if it is missing, JSONException is thrown and
                    // the view is never called.
                    JSONArray entries = media.getJSONArray("entries");
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        HashMap<String, String> fields = new HashMap<String, String>();
                        // Every field is stored as a string; getString converts other JSON values,
                        // so a numeric id 7 is kept as "7".
                        for (Iterator<String> keys = entry.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            fields.put(key, entry.getString(key));
                        }
                        // getInt also accepts a numeric string such as "7". A repeated id replaces
                        // the earlier fields in map, but posList keeps both copies.
                        map.put(entry.getInt("id"), fields);
                        posList.add(entry.getInt("id"));
                    }
                    // position is optional and defaults to 0.
                    final int pos = media.optInt("position", 0);
                    // The view is touched only on the UI thread; map and posList are not changed
                    // after this point.
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.addSmallProgram(map, posList, pos);
                        }
                    });
                } catch (Exception e) {
                    // Missing meta-data, network errors, a non-200 status and bad JSON all end
                    // here, so the view gets nothing.
                    Log.e(TAG, "media of " + type + " can't be had: " + e);
                }
            }
        }, THREAD_NAME).start();
    }

    /** Reports one jump to the server. */
    public void statistics(final Context context, final String type, final String keyName,
                           final String appId, final String userName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The form is never null here, so this always POSTs; the answer body is thrown
                    // away. A null argument makes encode throw, and that is only logged.
                    request(context, "/statistics", "type=" + encode(type) + "&keyName=" + encode(keyName)
                            + "&appId=" + encode(appId) + "&userName=" + encode(userName)
                            + "&app=" + encode(context.getPackageName()));
                } catch (Exception e) {
                    Log.e(TAG, "statistics not sent: " + e);
                }
            }
        }, THREAD_NAME).start();
    }

    /**
     * Encodes for a query or form value, writing spaces as +.
     */
    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    /** GET path, or POST it the form body when there is one; the answer's text. */
    private static String request(Context context, String path, String form) throws Exception {
        // Looked up on every request; metaData is null when the manifest declares none, and the
        // exception that follows ends the request.
        String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("smallprogram_server");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            // setDoOutput makes the connection a POST, and the body is sent before the status is
            // read.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            // Only 200 counts as success; any other code is thrown with its number so the caller
            // logs it.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1, so the whole body is held in memory.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                body.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return body.toString("UTF-8");
        } finally {
            // Runs after success and failure alike.
            connection.disconnect();
        }
    }
}
