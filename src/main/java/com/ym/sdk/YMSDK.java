/*
 * Stores the activity, and init builds the user and pay plugin lists by reflection from
 * comma-separated class names in string resources. Each game call then goes to every plugin in
 * list order whose isSupportMethod accepts that call's name. onResume and onPause go to one
 * optional IActivityCallback. init must run first, since plugin creation, getMetaData and onResult
 * use the stored activity.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IPay;
import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin host: creates the user and pay plugins named in the app's strings and hands the
 * game's calls to them.
 */
public class YMSDK {

    private static final String TAG = "YMSDK";
    private static YMSDK instance;

    /**
     * Set by init and passed to each plugin's constructor.
     */
    private Activity context;
    private IActivityCallback activityCallback;
    private final List<IUser> userPlugins = new ArrayList<IUser>();
    private final List<IPay> payPlugins = new ArrayList<IPay>();

    public static YMSDK getInstance() {
        if (instance == null) {
            instance = new YMSDK();
        }
        return instance;
    }

    public void init(Activity act) {
        context = act;
        // Cleared so that a second init replaces the plugins instead of adding them again.
        userPlugins.clear();
        payPlugins.clear();
        // Example: "a.B, c.D" gives a.B then c.D after trimming, and that order is the order of
        // later calls. An empty name makes Class.forName fail.
        for (String name : act.getString(R.string.USER_PLUGINS).split(",")) {
            // A named class that does not implement IUser fails this cast with ClassCastException.
            userPlugins.add((IUser) create(name.trim()));
        }
        for (String name : act.getString(R.string.PAY_PLUGINS).split(",")) {
            payPlugins.add((IPay) create(name.trim()));
        }
    }

    private Object create(String className) {
        try {
            // Each plugin needs a public constructor taking an Activity; context is already set by
            // init, so it receives the current activity.
            return Class.forName(className).getConstructor(Activity.class).newInstance(context);
        } catch (Exception e) {
            // Any failure stops init, so names listed after the failing one are not created.
            throw new IllegalStateException("plugin " + className + " can't be created", e);
        }
    }

    public Activity getContext() {
        return context;
    }

    public Bundle getMetaData() {
        try {
            // metaData is null when the manifest declares none.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only one callback is kept; a later call replaces it.
     */
    public void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    /**
     * code is only logged. msg is shown as a short toast posted to the UI thread, so callers may
     * be on another thread.
     */
    public void onResult(final int code, final String msg) {
        Log.i(TAG, "onResult code=" + code + " msg=" + msg);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every pay plugin that supports pay is charged the same index; if none supports it, nothing
     * happens.
     */
    public void pay(String index) {
        for (IPay pay : payPlugins) {
            if (pay.isSupportMethod("pay")) {
                pay.pay(index);
            }
        }
    }

    public void exit() {
        for (IUser user : userPlugins) {
            if (user.isSupportMethod("exit")) {
                user.exit();
            }
        }
    }

    public void SendEvent(String type, String event, String value) {
        for (IUser user : userPlugins) {
            if (user.isSupportMethod("SendEvent")) {
                user.SendEvent(type, event, value);
            }
        }
    }

    public void moreGame() {
        for (IUser user : userPlugins) {
            if (user.isSupportMethod("moreGame")) {
                user.moreGame();
            }
        }
    }
}
