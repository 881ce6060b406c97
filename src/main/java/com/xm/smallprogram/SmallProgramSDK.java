/*
 * Launches WeChat mini programs from game events and opens a "more games" web page, using entry
 * sets that SmallProgramMain delivers through SmallProgramView callbacks. init stores the
 * activity, hooks activity lifecycle callbacks and requests the "MiniProgram" entries. SendEvent
 * routes an event value to a per-game jump method. jump picks the current entry, copies its fields
 * into appId, userName, path and keyName, sends a WXLaunchMiniProgram request and reports
 * statistics. init must run before SendEvent or jump, since both read actcontext, wxMap and
 * positionList. The Home-key receiver and the once flag are static; the rest lives on one lazily
 * created instance.
 */
package com.xm.smallprogram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.smallgame.ShowGameActivity;
import com.xm.smallprograminterface.Log;
import com.xm.smallprograminterface.SmallProgramMain;
import com.xm.smallprograminterface.view.SmallProgramView;
import com.ym.sdk.YMSDK;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.utils.IActivityCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SmallProgramSDK {

    private static String TAG = "edlog_smallprogram";
    private static SmallProgramSDK instance;

    public static SmallProgramSDK getInstance(){
        if(null == instance){
            instance = new SmallProgramSDK();
        }
        return instance;
    }

    //是否是由金山计费使用筛选触发凸字小程序
    public int paychannel = 0;

    /**
     * Static, so one receiver reference is shared; registerHomeKeyReceiver replaces it on each
     * resume and unregisterHomeKeyReceiver unregisters the current one on pause.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver;

    //获取appid
    private static final String appid = AppConfig.appid;
    //获取appkey
    private static final String appkey = AppConfig.appkey;
    //获取appsecret
    private static final String appsecret = AppConfig.appsecret;

    //声明全局上下文
    private Activity actcontext;

    private static int appCount = 0;
    /**
     * Set back to false on every registration in registerHomeKeyReceiver; it is public and static,
     * so any class may read or change it.
     */
    public static boolean once = false;
    //是否为后台运行
    private static boolean isRunInBackground;

    // 媒体id
    private HashMap<String, String> hashMap;
    /**
     * Entries keyed by position id, each a string map whose keys appId, req.userName, req.path,
     * miniprogramType and keyName are read by dataExtract and jump.
     */
    private Map<Integer, HashMap<String, String>> wxMap;
    /**
     * Order in which wxMap entries are used; jump indexes it with position modulo its size.
     */
    private ArrayList<Integer> positionList;

    //更多游戏
    private String moregameUrl = "";
    /**
     * These three and moregame are filled only by the AppWeb callback in moreGame.
     */
    private Map<Integer, HashMap<String, String>> moregameMap;
    private ArrayList<Integer> moregameList;
    private HashMap<String, String> moregameDatas;

    /**
     * dataExtract resets appId and userName to these same literals when an entry has no usable
     * value, so they are non-null after extraction.
     */
    private String appId = "YOUR_WX_APP_ID";
    private String userName = "YOUR_MINI_PROGRAM_USERNAME";
    private String path = "";
    /**
     * position is the index into positionList for the next launch; the MiniProgram callback sets
     * it from pos and jump advances it after each launch. moregame holds pos from the AppWeb
     * callback.
     */
    private int position, moregame;
    /**
     * Passed to statistics; "0" is also dataExtract's value when an entry has no keyName.
     */
    private String keyName = "0";

    /**
     * 初始化 小程序
     *
     * @param act
     */
    public void init(Activity act) {
        // Stored first because the lifecycle callbacks, SendEvent and jump all use it as the
        // Context.
        actcontext = act;

        //设置Activity回调
        cbsetup();

        // Empty collections make jump see isEmpty() and send nothing until the callback arrives,
        // rather than failing on null.
        wxMap = new HashMap<Integer, HashMap<String, String>>();
        positionList = new ArrayList<Integer>();
        //申请媒体Id
        SmallProgramMain.getInstance().init(act, "MiniProgram", true, new SmallProgramView() {
            //小程序数据回调
            @Override
            public void addSmallProgram(HashMap<Integer, HashMap<String, String>> map, ArrayList<Integer> posList, int pos) {
                // The callback replaces both collections wholesale, and the rotation restarts from
                // the delivered pos.
                wxMap = map;
                positionList = posList;
                SmallProgramSDK.this.position = pos;
            }
        });
    }

    //设置activity回调
    private void cbsetup() {
        try {
            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {
                    // Registering on every resume and unregistering on every pause keeps the
                    // receiver active only while the game activity is in the foreground.
                    registerHomeKeyReceiver(actcontext); // 小程序 监听Home键
                }

                @Override
                public void onPause() {
                    unregisterHomeKeyReceiver(actcontext);
                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {

                }

                @Override
                public void onRestart() {

                }

                @Override
                public void onNewIntent(Intent intent) {

                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                }

                @Override
                public void onBackPress() {

                }
            });
        } catch (Exception e) {
            // A failure to install the callback is passed to YMSDK.onResult with code 7 and the
            // exception message; init still goes on to request entries.
            YMSDK.getInstance().onResult(7, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Only the value argument decides the jump; type and event are only logged. The app name from
     * resources chooses the route: names containing the checked literal go to jumpBreakfree, all
     * others to jumpOrdinarySmallProgram.
     */
    public void SendEvent(String type, String event, String value) {
        Log.e(TAG, "type=" + type + " event=" + event + " value=" + value);
        String gameName = actcontext.getString(R.string.app_name);
        Log.e(TAG,"Gamename="+gameName);
        if (gameName.contains("哥们向前冲")){
            jumpBreakfree(value);
        }else {
            jumpOrdinarySmallProgram(value);
        }
    }

    //跳转点：

    //普通游戏
    private void jumpOrdinarySmallProgram(String value){
        //跳转到指定页面
        switch (value) {
            // Only "exit" triggers a launch, as "exit2wx"; every other value does nothing.
            case "exit":
                //游戏退出
                Log.e(TAG, "退出页面TZXCX");
                jump("exit2wx");
                break;
        }

    }

    //哥们向前冲游戏跳转
    private void jumpBreakfree(String value){

        //跳转到指定页面
        Log.e(TAG, "跳转点:" + value);
        // Two values launch: "PassGiftStart", passed on under the same id, and "exit", mapped to
        // "exit2wx"; other values are ignored.
        switch (value) {
            case "PassGiftStart":
                //通过页面
                Log.e(TAG, "过关TZXCX");
                jump("PassGiftStart");
                break;
            case "exit":
                //游戏退出
                Log.e(TAG, "退出页面TZXCX");
                jump("exit2wx");
                break;
        }

    }

    //飞鱼王子游戏跳转
    private void jumpFlyingFishPrince(String value){
        //跳转到指定页面
        switch (value) {
            // Every case only logs, except "PauseEnd", which calls jump with an empty id.
            case "MainStart":
                //打开主界面
                Log.e(TAG, "打开主界面");
                break;

            case "SettingStart":
                //打开设置界面
                Log.e(TAG, "打开设置界面");
                break;

            case "ResurrectStart":
                //打开复活界面
                Log.e(TAG, "打开复活界面");
                break;

            case "ShopStart":
                //打开商店界面
                Log.e(TAG, "打开商店界面");
                break;

            case "PassGiftStart":
                //通过页面
                Log.e(TAG, "打开关卡界面");
                break;

            case "PauseEnd":
                //关闭暂停页面
                jump("");
                Log.e(TAG, "关闭暂停界面");
                break;

            case "CharacterStart":
                //打开角色页面
                Log.e(TAG, "打开角色界面");
                break;

            case "LevelSelectStart":
                //打开选关页面
                Log.e(TAG, "打开选关界面");
                break;

            case "ResurrectEnd":
                //关闭复活页面
                Log.e(TAG, "关闭复活界面");
                break;

            case "LevelEnd":
                //关卡结束页面
                Log.e(TAG, "关卡结束");
                break;
        }

    }



    /**
     * 做跳转操作
     *
     * @param msg 统计的ID
     */
    public void jump(String msg){
        // JinShanSDK.paychannel is the string SmallProgramUser loads from preferences, default
        // "0"; Integer.valueOf throws NumberFormatException on a non-numeric value. Only 99 allows
        // a launch.
        paychannel = Integer.valueOf(JinShanSDK.paychannel);
        if( paychannel==99){
            // If either collection is still empty, a channel-99 call returns without sending
            // anything.
            if(!wxMap.isEmpty() && !positionList.isEmpty()) {
                // Modulo wraps the rotation: with 3 positions and position 4, 4 % 3 = 1, so the
                // second listed entry is used, and after the launch position becomes 2.
                position = position % positionList.size();
                // If positionList names a key absent from wxMap, hashMap is null and dataExtract
                // throws NullPointerException.
                hashMap = wxMap.get(positionList.get(position));
                dataExtract(hashMap);
                Log.e(TAG, "准备TZXCX");
                Log.e(TAG, "AppId=" + appId);
                // A new IWXAPI is created on each call, bound to the appId just extracted from the
                // entry.
                IWXAPI api = WXAPIFactory.createWXAPI(actcontext, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                Log.e(TAG, "原始id=" + req.userName);
                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                Log.e(TAG, "路径=" + req.path);

                // Only "1" and "2" are copied as the request type; a missing key or any other
                // value sends 0.
                if (hashMap.containsKey("miniprogramType") && hashMap.get("miniprogramType").equals("1")){
                    req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
                }else if (hashMap.containsKey("miniprogramType") && hashMap.get("miniprogramType").equals("2")){
                    req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                }else {
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                }

                api.sendReq(req);//  微信发送请求
                Log.e(TAG, "TZXCX成功");

                Log.e(TAG, "统计的ID=" + msg);
                if (!msg.equals("")) {
                }

                //媒体统计
                SmallProgramMain.getInstance().statistics(actcontext, "MiniProgram", keyName, appId, userName);

                //小程序跳转完成后,跳转点下标自增一,以便下次跳转
                position++;
                Log.e(TAG, "TJXCX成功");

            }
        }else {
            // Any other channel only logs; no request or statistic is sent.
            Log.e(TAG, "paychannel=" + paychannel);
            Log.e(TAG, "isdk渠道不为99，不TZXCX。");
        }
    }

    /**
     * 做跳转操作
     */
    public void jump1(Activity activity,String appid,String userName,String path,String miniprogramType){

        // Unlike jump, this ignores wxMap, the rotation and paychannel; the caller supplies every
        // field, and a null path or miniprogramType throws on equals.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        // "0" is turned into an empty path, the same rule dataExtract applies to req.path.
        if (path.equals("0")){
            path="";
        }
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        Log.e(TAG, "原始id=" + req.userName);
        Log.e(TAG, "路径=" + req.path);

        if (miniprogramType.equals("1")){
            req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
        }else if (miniprogramType.equals("2")){
            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        }else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }

        api.sendReq(req);//  微信发送请求

    }


    /**
     * 监听Home和Lock按键(代码注册)
     *
     * @param context (Context)
     */
    private static void registerHomeKeyReceiver(Context context) {
        Log.i("edlog", "registerHomeKeyReceiver");
        // A fresh receiver is built on each registration, listening only for
        // ACTION_CLOSE_SYSTEM_DIALOGS broadcasts.
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
        once = false;
    }


    /**
     * 注销Home键监听
     *
     * @param context (Context)
     */
    private static void unregisterHomeKeyReceiver(Context context) {
        // Guards against a pause that arrives before any resume has registered a receiver.
        if (null != mHomeKeyReceiver) {
            Log.i("edlog", "unregisterHomeKeyReceiver");
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * appid 和 path 筛选
     */
    private void dataExtract(HashMap<String, String> hashMap) {
        // appId and req.userName fall back to the placeholders when missing or empty. req.path
        // falls back to "" when missing or "0". keyName is taken whenever present, even if empty,
        // else "0". Example: {appId:"", req.path:"0"} yields the appId placeholder and path "".
        if (hashMap.containsKey("appId") && !hashMap.get("appId").equals("")){
            appId = hashMap.get("appId");
        }else {
            appId = "YOUR_WX_APP_ID";
        }

        if (hashMap.containsKey("req.userName") && !hashMap.get("req.userName").equals("")){
            userName = hashMap.get("req.userName");
        }else {
            userName = "YOUR_MINI_PROGRAM_USERNAME";
        }

        if (hashMap.containsKey("req.path") && !hashMap.get("req.path").equals("0")){
            path = hashMap.get("req.path");
        }else {
            path="";
        }

        if (hashMap.containsKey("keyName")){
            keyName = hashMap.get("keyName");
        }else {
            keyName="0";
        }

    }

    //更多游戏
    public void moreGame(){
        android.util.Log.i(TAG,"跳转web更多游戏");
        // Each call starts with fresh empty collections and then requests the "AppWeb" entry set.
        moregameMap = new HashMap<Integer, HashMap<String, String>>();
        moregameList = new ArrayList<Integer>();
        moregameDatas = new HashMap<String, String>();

        if (moregameMap.isEmpty()){

            android.util.Log.i(TAG,"请求AppWeb");
            SmallProgramMain.getInstance().init(actcontext, "AppWeb", true, new SmallProgramView() {
                @Override
                public void addSmallProgram(HashMap<Integer, HashMap<String, String>> map, ArrayList<Integer> posList, int pos) {

                    moregameMap = map;
                    moregameList = posList;
                    moregame = pos;

                    //获取集合数据
                    if(moregameMap != null && !moregameMap.isEmpty()){
                        // pos is used directly, without the modulo jump applies; a pos outside
                        // posList throws IndexOutOfBoundsException, and an entry with no "url"
                        // leaves moregameUrl null so the equals check throws.
                        moregameDatas = map.get(posList.get(pos));
                        moregameUrl = moregameDatas.get("url");

                        if(! moregameUrl.equals("") ){
                            android.util.Log.i(TAG,"moregameUrl:"+ moregameUrl);

                            // A non-empty url is handed to ShowGameActivity as the "url" extra.
                            Intent intent = new Intent(actcontext, ShowGameActivity.class);
                            intent.putExtra("url",moregameUrl);
                            actcontext.startActivity(intent);

                        }
                    }
                }
            });

        }else {
            if(! moregameUrl.equals("") ){
                android.util.Log.i(TAG,"moregameUrl:"+ moregameUrl);

                Intent intent = new Intent(actcontext, ShowGameActivity.class);
                intent.putExtra("url",moregameUrl);
                actcontext.startActivity(intent);

            }
        }
    }


}
