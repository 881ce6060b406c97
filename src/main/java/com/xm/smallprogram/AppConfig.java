package com.xm.smallprogram;

/**
 * The app's keys with the mini-program service: placeholders, filled in for each release.
 */
public class AppConfig {

    /**
     * These are public constants, so callers get them compiled in and must be rebuilt after a
     * change.
     */
    public static final String appid = "YOUR_APP_ID";
    public static final String appkey = "YOUR_APP_KEY";
    public static final String appsecret = "YOUR_APP_SECRET";
}
