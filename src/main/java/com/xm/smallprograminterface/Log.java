package com.xm.smallprograminterface;

/**
 * The module's log: silent until SmallProgramMain.init turns it on.
 */
public class Log {

    /**
     * Package-private: SmallProgramMain.init sets it, and e and i drop every message while it is
     * false.
     */
    static boolean enabled = false;

    public static void e(String tag, String msg) {
        if (enabled) {
            android.util.Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            android.util.Log.i(tag, msg);
        }
    }
}
