/*
 * Mirrors the activity's lifecycle, result and back-key callbacks; in the shown code YMSDK
 * forwards only onResume and onPause, yet implementers must supply every method.
 */
package com.ym.sdk.utils;

import android.content.Intent;

/**
 * The host activity's life-cycle events, handed on by YMSDK.
 */
public interface IActivityCallback {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPress();
}
