// Stand-in for the media server of the mini-program module (an ad service that can't be had here).
// It serves, for each type, the entries that its caller gives it (none built in), and records each
// statistics report so that the caller can read them back.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaServer extends StandInServer {

    private final Map<String, JSONObject> media = new HashMap<String, JSONObject>();
    /** The statistics reports received, in order. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public MediaServer(int port) throws IOException {
        super(port);
        handle("/media", new Handler() {
            @Override
            public String answer(Map<String, String> params) throws Exception {
                synchronized (media) {
                    JSONObject answer = media.get(params.get("type"));
                    return (answer == null ? new JSONObject().put("entries", new JSONArray()) : answer).toString();
                }
            }
        });
        handle("/statistics", new Handler() {
            @Override
            public String answer(Map<String, String> params) {
                reports.add(params);
                return "{}";
            }
        });
    }

    /** Serves entries (each with its "id") for type, starting at position. */
    public void setEntries(String type, int position, List<Map<String, String>> entries) throws Exception {
        JSONArray list = new JSONArray();
        for (Map<String, String> entry : entries) {
            list.put(new JSONObject(entry));
        }
        synchronized (media) {
            media.put(type, new JSONObject().put("position", position).put("entries", list));
        }
    }

    public void clear() {
        synchronized (media) {
            media.clear();
        }
        reports.clear();
    }
}
