/*
 * Payment adapter that hands every pay index to the shared ViVoSDK and reports support for any
 * method name.
 */
package com.ym.sdk.vivo;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class ViVoPay implements IPay {

    public ViVoPay(Activity act) {
    }

    @Override
    public void pay(String index) {

        ViVoSDK.getInstance().pay(index);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
