// Stand-in for a carrier billing SDK that can't be had here; only its exit is called, and nothing
// in the app reaches it: it confirms at once.
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {

    public interface GameExitCallback {

        void onConfirmExit();

        void onCancelExit();
    }

    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }
}
