package com.ym.sdk.utils;

/**
 * A pay plugin named in R.string.PAY_PLUGINS.
 */
public interface IPay {

    void pay(String index);

    /**
     * pay is called only when this returns true for "pay".
     */
    boolean isSupportMethod(String methodName);
}
