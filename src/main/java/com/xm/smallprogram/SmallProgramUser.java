/*
 * Adapts the mini-program features to the YMSDK IUser plugin interface. The constructor reads the
 * "qiyimaoConfig" preferences and copies paychannel into JinShanSDK.paychannel for
 * SmallProgramSDK.jump. When GenerationTime is "1" it initialises SmallProgramSDK and, if the
 * jsjss flag is "1", JumpShopSDK. SendEvent and moreGame forward to those singletons under the
 * same flags; the other IUser methods do nothing.
 */
package com.xm.smallprogram;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.xm.smallgame.JumpShopSDK;
import com.ym.sdk.jinshan.JinShanSDK;
import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class SmallProgramUser implements IUser {
    private static String TAG = "edlog_smallprogram";

    // 支持的方法列表
    private String[] supportedmethod = new String[]{ // 需要支持的方法在这里列出来
            "SendEvent",
            "moreGame",
    };


    /**
     * Both flags are read once in the constructor; "1" enables, and any other value, including the
     * default "0", disables.
     */
    String skin_value;//是否开启皮肤
    String moregame_value;//是否开启更多游戏

    public SmallProgramUser(Activity act) {

        //获取本地的配置信息
        SharedPreferences preferences = YMSDK.getInstance().getContext().getSharedPreferences("qiyimaoConfig", 0);
        final String value = preferences.getString("GenerationTime", "1");
        skin_value = preferences.getString("jsjss","0");
        moregame_value = preferences.getString("moregame_value","0");
        // Must be set before any jump, which parses this string; the default "0" keeps launches
        // off.
        JinShanSDK.paychannel = preferences.getString("paychannel","0");
        Log.e(TAG,"GenerationTime="+value);
        // The default "1" means a missing GenerationTime key still enables the SDK.
        if(value.equals("1")){
            Log.e("STM123456","运行XCXUser");
            SmallProgramSDK.getInstance().init(act);
            if (skin_value.equals("1")){
                //金山皮肤跳转窗
                JumpShopSDK.getInstance().init(act);
            }

        }

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedmethod, methodName);
    }

    @Override
    public void login() {
    }

    @Override
    public void exit() {

    }

    @Override
    public void CountlyLevel(String command, String level) {
    }

    @Override
    public void aboutInfo() {
    }

    @Override
    public void moreGame() {
        // Any value other than "1" makes this call a no-op.
        if (moregame_value.equals("1")){
            SmallProgramSDK.getInstance().moreGame();
        }
    }

    @Override
    public void SendEvent(String type, String event, String eventValue) {
        //获取本地的配置信息
        final Activity act = YMSDK.getInstance().getContext();
        SharedPreferences preferences = act.getSharedPreferences("qiyimaoConfig", 0);
        // GenerationTime is read fresh on every event, but skin_value is cached; if GenerationTime
        // becomes "1" only after construction, SendEvent reaches an SDK that was never
        // initialised.
        final String value = preferences.getString("GenerationTime", "1");
        Log.e(TAG,"GenerationTime="+value);
        // Same gate as the constructor, but the preference is read again on each event.
        if(value.equals("1")){
            SmallProgramSDK.getInstance().SendEvent(type,event,eventValue);
            if (skin_value.equals("1")){
                JumpShopSDK.getInstance().SendEvent(type,event,eventValue);
            }
        }
    }
}
