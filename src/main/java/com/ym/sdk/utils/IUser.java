package com.ym.sdk.utils;

/**
 * A user plugin named in R.string.USER_PLUGINS; YMSDK hands it each call whose name it supports.
 */
public interface IUser {

    void login();

    void exit();

    void moreGame();

    void CountlyLevel(String type, String level);

    void aboutInfo();

    void SendEvent(String type, String event, String value);

    /**
     * YMSDK asks with the method's exact name, such as "SendEvent" or "exit".
     */
    boolean isSupportMethod(String methodName);
}
