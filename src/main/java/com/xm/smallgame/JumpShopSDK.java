package com.xm.smallgame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xm.smallprogram.R;
import com.xm.smallprogram.SmallProgramSDK;

/**
 * The skin jump window: at the shop point it shows a button over the game; a tap jumps to a mini
 * program and closes the window.
 */
public class JumpShopSDK {

    private static final String SHOP_POINT = "ShopStart";
    private static JumpShopSDK instance;

    private Activity activity;

    /**
     * The lazy creation is unguarded, so call this from one thread only.
     */
    public static JumpShopSDK getInstance() {
        if (instance == null) {
            instance = new JumpShopSDK();
        }
        return instance;
    }

    public void init(Activity act) {
        activity = act;
    }

    /**
     * Only value is looked at; type and event are ignored. Each ShopStart adds one more window.
     */
    public void SendEvent(String type, String event, String value) {
        if (SHOP_POINT.equals(value)) {
            show();
        }
    }

    private void show() {
        // init must have run first. The window is added on top of the activity's content root.
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final View window = activity.getLayoutInflater().inflate(R.layout.show_button, content, false);
        window.findViewById(R.id.jump_shop_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallProgramSDK.getInstance().jump(SHOP_POINT);
                // Removes only this window; windows added by later ShopStart events stay.
                content.removeView(window);
            }
        });
        content.addView(window);
    }
}
