// Stand-in for vivo's order server (a billing service that can't be had here). getVivoOrderNum
// checks the request's MD5 signature with the CP key it was given; on a match it answers with a
// new vivo order, signed, and on a mismatch with an error and no order.
package standin;

import com.ym.sdk.vivo.VivoSignUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoOrderServer extends StandInServer {

    private volatile String cpKey;
    private int orderCount;
    /** Each request's parameters, with the answer under "answer". */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public VivoOrderServer(int port, String key) throws IOException {
        super(port);
        cpKey = key;
        handle("/vivoPay/getVivoOrderNum", new Handler() {
            @Override
            public String answer(Map<String, String> params) throws Exception {
                String answer = order(params).toString();
                params.put("answer", answer);
                requests.add(params);
                return answer;
            }
        });
    }

    public void setCpKey(String key) {
        cpKey = key;
    }

    private synchronized JSONObject order(Map<String, String> request) throws Exception {
        Map<String, String> signed = new HashMap<String, String>(request);
        String signature = signed.remove("signature");
        signed.remove("signMethod");
        if (!VivoSignUtils.getVivoSign(signed, cpKey).equals(signature)) {
            return new JSONObject().put("respCode", "400").put("respMsg", "signature mismatch");
        }
        Map<String, String> order = new HashMap<String, String>();
        order.put("appId", request.get("appId"));
        order.put("orderAmount", request.get("orderAmount"));
        order.put("vivoOrder", "VO" + System.currentTimeMillis() + "-" + (++orderCount));
        order.put("respCode", "200");
        order.put("respMsg", "success");
        order.put("vivoSignature", VivoSignUtils.getVivoSign(order, cpKey));
        order.put("signature", VivoSignUtils.getVivoSign(order, cpKey));
        return new JSONObject(order);
    }
}
