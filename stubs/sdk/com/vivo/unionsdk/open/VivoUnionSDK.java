// Stand-in for vivo's union SDK (a sign-in and billing service that can't be had here): exit asks
// with a plain dialog; pay answers unpaid unless a test has called setPaidForTest(true).
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {

    private static boolean paid = false;

    /** For tests only: whether pay answers paid. */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        Log.i("VivoUnionSDK", "pay " + info.productName + " " + info.productPrice + " order " + info.transNo);
        callback.onVivoPayResult(info.transNo, paid, paid ? "paid" : "not paid");
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
