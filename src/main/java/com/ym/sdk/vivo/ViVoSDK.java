/*
 * Singleton bridge to the vivo union payment SDK. init reads merchant keys from the YMSDK
 * metadata. pay turns a product index into a price and name, asks the order URL for a vivo order
 * over HTTP on a worker thread, then opens the vivo payment UI on the main thread and reports 6 or
 * 7 through YMSDK.onResult. Order data lives in shared instance fields, so init must run before
 * pay or SendEvent, and each pay call overwrites the values of the previous one.
 */
package com.ym.sdk.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.sdk.YMSDK;
import com.ym.sdk.plugins.PayParams;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ViVoSDK {

    /**
     * Created on the first getInstance call; every wrapper shares this one object and its order
     * fields.
     */
    private static ViVoSDK instance = null;
    private Activity mainactref;
    /**
     * Signing key passed only to VivoSignUtils.getVivoSign; it is never put into the request URL.
     */
    private String CPKEY;
    private String APPID;
    private String CPID;
    private String Name;
    private String orderUrl;//下单地址
    public String version = "2.2.41";//定值版本号
    public String storeId = "";
    public String appId = "";//应用id
    /**
     * Placeholder until pay or the first Loading event rebuilds it as Name + CPID + IMEI + current
     * epoch millis.
     */
    public String storeOrder = "12345";//商户订单号唯一量 auto
    public String notifyUrl = "http://203.0.113.10:9448/sync/vivo.php";//回调地址
    /**
     * Replaced by a 14-digit yyyyMMddHHmmss local time stamp before any request is sent.
     */
    public String orderTime = "12345";//商户订单时间量
    public String orderName= "商品名称";//商品名称具体参数
    public String orderAmount="0.01";// 商品支付金额具体参数
    public String orderTitle= "12345";//商品标题具体参数
    public String orderDesc= "通过VIVO支付购买商品";//商品描述具体参数
    public String signature;//生成后的签名
    public String respMsg,vivoSignature;
    public String vivoOrder;
    private Intent intent;
    /**
     * Empty until the delayed Loading task reads the device id, so orders placed before then have
     * no device part in storeOrder.
     */
    public String IMEI = "";
    private int paychannel;

    private VivoPayInfo vivoPayInfo;

    private ViVoSDK() {
    }

    public static ViVoSDK getInstance() {
        if (instance == null) {
            instance = new ViVoSDK();
        }
        return instance;
    }

    /**
     * Must run before pay, since the request and the signature use CPID, Name, CPKEY, orderUrl and
     * appId set here.
     */
    public void init(Activity act) {
        mainactref = act;

        CPKEY = YMSDK.getInstance().getMetaData().getString("vivo_key");
        APPID = YMSDK.getInstance().getMetaData().getString("vivo_id");//此应用id有效值
        CPID = YMSDK.getInstance().getMetaData().getString("vivo_cpid");//商户cpid，去掉最后一位
        // Drops the last character of vivo_cpid, e.g. "12345" becomes "1234"; the metadata value
        // must be present and non-empty or this line throws.
        CPID = CPID.substring(0, CPID.length() - 1);
        Name = YMSDK.getInstance().getMetaData().getString("vivo_name");//商户Name
        // Uses the vivo order endpoint as the default when vivo_order_url is absent from the
        // metadata.
        orderUrl = YMSDK.getInstance().getMetaData().getString("vivo_order_url", "https://pay.vivo.com.cn/vivoPay/getVivoOrderNum");
        Log.e("EDLOG-VIVO", "APPID=" + APPID + " cpid:" + CPID + " name=" + Name);
        // storeId and appId are the public copies that go into the query string and the signature
        // map.
        storeId = CPID;
        appId = APPID;
    }

    public void SendEvent(String type, String event, String value) {
        Log.e("SendEvent", "event= " + event);
        if (event.equals("Loading")) {
            // The flag is cleared before scheduling, so only the first Loading event schedules the
            // device-id read.
            if (firstLoading) {
                firstLoading = false;
                // new Handler() binds to the calling thread's Looper, so SendEvent must be called
                // on a looper thread such as the main thread; the task runs 4000 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Reading the device id requires the READ_PHONE_STATE permission.
                        TelephonyManager tm = (TelephonyManager) mainactref.getSystemService(Context.TELEPHONY_SERVICE);
                        IMEI = tm.getDeviceId();
                        storeOrder = Name + CPID + IMEI + System.currentTimeMillis();
                        Log.i("EDLOG-VIVO", "storeOrder=" + storeOrder);

                        //订单时间
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        orderTime = sdf.format(new Date());
                        Log.i("EDLOG-VIVO", "orderTime=" + orderTime);
                    }
                }, 4000);
            }
        }
        // Control events other than Discount are ignored; a non-numeric Discount value throws
        // NumberFormatException out of this method.
        if (type.equals("control")) {
            switch (event) {
                case "Discount":
                    // Discount is in tenths of the price: 10 is full price, 8 charges 80 percent.
                    discount = Integer.parseInt(value);
                    break;
            }
        }

    }

    boolean firstLoading = true;

    /**
     * Shows the vivo exit dialog; only a confirm finishes the activity given to init.
     */
    public void exit() {
        Log.d("edlog", "vivo退出");
        VivoUnionSDK.exit(mainactref, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                mainactref.finish();
            }
            @Override
            public void onExitCancel() {
                Log.d("edlog", "vivo取消退出");
            }
        });
    }

    private void exitwithjidi() {
        GameInterface.exit(YMSDK.getInstance().getContext(), new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                mainactref.finish();
            }

            @Override
            public void onCancelExit() {
                // onCancelExit--取消退出回调，用户关闭退出提示框之后的动作写到这里
                Toast.makeText(YMSDK.getInstance().getContext(), "取消退出", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The default of 10 leaves prices unchanged; pay applies it only to long indexes whose code is
     * 100 or more.
     */
    private int discount = 10;

    public void pay(String index) {
        try {
            float productprice;
            // Indexes longer than three characters lose their first two characters and are parsed
            // to an int, e.g. "10005" becomes "5"; only these indexes can get the discount.
            if (index.length() > 3) {
                String suffix = index.substring(2, index.length());
                int number = Integer.parseInt(suffix);
                index = number + "";
                // The LCCode value is divided by 100 to give the price; codes below 100 skip the
                // discount.
                if (Integer.valueOf(PayParams.getInstance().getLCCode(index)) < 100) {
                    productprice = Integer.valueOf(PayParams.getInstance().getLCCode(index)) / 100f;
                } else {
                    productprice = Integer.valueOf(PayParams.getInstance().getLCCode(index)) / 100f;
                    // The int cast keeps whole units only: a code of 650 with discount 8 gives 6.5
                    // * 8 / 10 = 5.2, stored as 5.0 and sent as "5.00".
                    productprice = (int) (discount * productprice / 10);
                }
                Log.e("edlog", "discount-productprice=====" + productprice);
            } else {
                productprice = Integer.valueOf(PayParams.getInstance().getLCCode(index)) / 100f;
            }
            orderName = PayParams.getInstance().getProductName(index);
            orderTitle = orderName;
            Log.i("EDLOG-VIVO", "orderName=" + orderName);
            // Two decimals are always written, e.g. 0.5 becomes "0.50".
            orderAmount = String.format("%.2f", productprice);
            Log.i("EDLOG-VIVO", "orderAmount=" + orderAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            YMSDK.getInstance().onResult(7, "下发道具失败");
            return;
        }
        // Rebuilt on every call, so each order gets a new number and time even if the Loading task
        // never ran.
        storeOrder = Name + CPID + IMEI + System.currentTimeMillis();
        orderTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        //发起网络请求、获取响应数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("EDLOG_VIVO", "支付请求,appId=" + appId + " version=" + version);

                    // Only orderTitle is URL-encoded; the other values go into the query as they
                    // are.
                    String orderRequestUrl = orderUrl + "?"
                            + "version=" + version
                            + "&storeId=" + storeId
                            + "&appId=" + appId
                            + "&storeOrder=" + storeOrder
                            + "&notifyUrl=" + notifyUrl
                            + "&orderTime=" + orderTime
                            + "&orderAmount=" + orderAmount
                            + "&orderTitle=" + URLEncoder.encode(orderTitle, "UTF-8")
                            + "&orderDesc=" + orderDesc
                            + "&signMethod=MD5";

                    // The map holds the same nine fields as the query but not signMethod; the
                    // signature computed from it with CPKEY is appended last.
                    Map<String, String> params = new HashMap<String, String>() {{
                        put("version", version);
                        put("storeId", storeId);
                        put("appId", appId);
                        put("storeOrder", storeOrder);
                        put("notifyUrl", notifyUrl);
                        put("orderTime", orderTime);
                        put("orderAmount", orderAmount);
                        put("orderTitle", orderTitle);
                        put("orderDesc", orderDesc);
                    }};
                    String vivoSign = VivoSignUtils.getVivoSign(params, CPKEY);
                    Log.i("EDLOG-VIVO", "vivoSign=" + vivoSign);

                    orderRequestUrl = orderRequestUrl + "&signature=" + vivoSign;

                    Log.i("EDLOG-VIVO", "path=" + orderRequestUrl);

                    HttpPost httpRequest = new HttpPost(orderRequestUrl);
                    HttpClient httpClient = new DefaultHttpClient();//创建一个DefaultHttpClient 对象
                    HttpResponse httpResp = httpClient.execute(httpRequest);
                    Log.i("EDLOG_VIVO", "httpResp=" + httpResp);
                    Log.i("EDLOG_VIVO", "line=" + httpResp.getStatusLine().getStatusCode());
                    // Any status other than 200 reports result 7 without reading the body.
                    if (httpResp.getStatusLine().getStatusCode() == 200) {

                        String result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
                        Log.i("EDLOG_VIVO", "HttpPost方式请求成功，返回数据如下：");
                        Log.i("EDLOG_VIVO", result);
                        JSONObject jsonObject = new JSONObject(result);
                        Log.i("EDLOG_VIVO", "jsonObject=" + jsonObject);
                        // getString throws if a key is missing from the response, and the outer
                        // catch then reports result 7.
                        vivoOrder = jsonObject.getString("vivoOrder");
                        respMsg = jsonObject.getString("respMsg");
                        vivoSignature = jsonObject.getString("vivoSignature");
                        signature = jsonObject.getString("signature");
                        Log.i("EDLOG-VIVO", " " + vivoOrder+ " " + orderAmount + " " + respMsg + " " + vivoSignature+ " " + signature);

                        Log.i("EDLOG_VIVO", "调用：singlePayment vivo支付界面");
                        //启动支付
                        mainactref.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The vivoSignature from the order response, not the local
                                // signature field, is passed with the vivo order number.
                                vivoPayInfo = new VivoPayInfo(orderName,
                                        "获得" + orderName, orderAmount, vivoSignature, APPID,
                                        vivoOrder, null);
                                VivoUnionSDK.pay(mainactref, vivoPayInfo, new VivoPayCallback() {
                                    @Override
                                    public void onVivoPayResult(String transNo, boolean success, String msg) {
                                        // Result 6 tells YMSDK to deliver the item; 7 tells it the
                                        // purchase failed.
                                        if (success) {
                                            Log.d("EDLOG_VIVO", "vivo支付成功");
                                            YMSDK.getInstance().onResult(6, "下发道具成功");
                                        } else {
                                            Log.d("EDLOG_VIVO", "vivo支付失败，错误码为：" + msg);
                                            YMSDK.getInstance().onResult(7, "下发道具失败");
                                        }
                                    }
                                });
                            }
                        });
                        Log.i("EDLOG_VIVO", "调用：singlePayment vivo支付界面-调用结束");

                    } else {
                        Log.i("EDLOG_VIVO", "HttpPost方式请求失败");
                        YMSDK.getInstance().onResult(7, "下发道具失败");
                    }
                } catch (Exception e) {
                    Log.i("EDLOG-VIVO", "Exception=" + e.getMessage());
                    Log.i("EDLOG-VIVO", "Exception=" + e.getStackTrace().toString());
                    e.printStackTrace();
                    YMSDK.getInstance().onResult(7, "下发道具失败");
                }
            }
        }).start();
    }
}
