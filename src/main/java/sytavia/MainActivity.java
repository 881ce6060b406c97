/*
 * Builds the layout before the plugin host starts, so plugins have the layout's views, and sends
 * the game's pay button, the back key, resume and pause through YMSDK.
 */
package sytavia;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ym.sdk.YMSDK;

/**
 * The game's activity: starts YMSDK with its plugins and hands it the player's pay button, the
 * back key and the life-cycle events.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the listener is set, so a tap always finds the plugins built.
        YMSDK.getInstance().init(this);
        findViewById(R.id.zhifu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges the fixed product index "1" through every pay plugin that supports pay.
                YMSDK.getInstance().pay("1");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        YMSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // YMSDK is told before super.onPause, the reverse of onResume, where it is told after
        // super.
        YMSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YMSDK.getInstance().exit();
            // Back is consumed, so the activity does not finish itself; what happens next is left
            // to the user plugins' exit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
