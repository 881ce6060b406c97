package com.xm.smallprogram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xm.smallprograminterface.Log;

/**
 * Jumps to a mini program on the first home press of each foreground period; registering the
 * receiver resets SmallProgramSDK.once.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A home press arrives as ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey; every other
        // reason is ignored.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))
                && !SmallProgramSDK.once) {
            // Set before the jump, so further presses in this period do nothing until registering
            // resets it.
            SmallProgramSDK.once = true;
            Log.i("edlog", "home key");
            SmallProgramSDK.getInstance().jump(SYSTEM_DIALOG_REASON_HOME_KEY);
        }
    }
}
