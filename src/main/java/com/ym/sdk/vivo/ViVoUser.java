/*
 * User-side adapter that runs ViVoSDK.init when constructed and forwards exit and SendEvent to it;
 * login, moreGame, CountlyLevel and aboutInfo do nothing.
 */
package com.ym.sdk.vivo;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class ViVoUser implements IUser {

    /**
     * isSupportMethod checks names against this list through Arrays.contain.
     */
    private String[] supportedmethod = {"exit", "SendEvent"};

    public ViVoUser(Activity act) {
        ViVoSDK.getInstance().init(act);
    }


    @Override
    public void login() {

    }

    @Override
    public void exit() {
        ViVoSDK.getInstance().exit();
    }

    @Override
    public void moreGame() {
    }

    @Override
    public void CountlyLevel(String type, String level) {
    }

    @Override
    public void aboutInfo() {

    }

    @Override
    public void SendEvent(String type, String event, String value) {
        ViVoSDK.getInstance().SendEvent(type, event, value);
    }

    @Override
    public boolean isSupportMethod(String methodName) {

        return Arrays.contain(supportedmethod, methodName);
    }

}
