package com.ym.sdk.jinshan;

/**
 * The billing channel of this build. SmallProgramUser loads it from the local config
 * ("qiyimaoConfig", key "paychannel"); mini programs jump only on channel 99.
 */
public class JinShanSDK {

    /**
     * Kept as text: compare it with "99", not with the int 99.
     */
    public static String paychannel = "0";
}
