package sytavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xm.smallprograminterface.SmallProgramMain;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import standin.MediaServer;
import standin.VivoOrderServer;

/**
 * Starts the app as a player does, with the stand-in servers on the ports that the manifest names.
 * Each test begins as a new process would: the SDK singletons are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The key that the order server checks signatures with; it is set again before each test.
     */
    static final String CP_KEY = "YOUR_VIVO_CP_KEY";
    static VivoOrderServer orderServer;
    static MediaServer mediaServer;

    @Before
    public void newProcess() throws Exception {
        // The servers start once per JVM and stay up between tests.
        if (orderServer == null) {
            orderServer = new VivoOrderServer(18601, CP_KEY);
            orderServer.start();
            mediaServer = new MediaServer(18602);
            mediaServer.start();
        }
        orderServer.setCpKey(CP_KEY);
        // Clears whatever earlier tests left behind.
        orderServer.requests.clear();
        mediaServer.clear();
        VivoUnionSDK.setPaidForTest(false);
        // Static singletons outlive a test; clearing instance makes the next getInstance build a
        // fresh one.
        for (String singleton : new String[]{"com.ym.sdk.YMSDK", "com.ym.sdk.vivo.ViVoSDK",
                "com.xm.smallprogram.SmallProgramSDK", "com.xm.smallgame.JumpShopSDK"}) {
            Field instance = Class.forName(singleton).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Writes the local config that the plugins read. */
    static void config(String... keysAndValues) {
        // The same preferences file the plugins read. The arguments are key and value pairs, and
        // an odd count throws.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("qiyimaoConfig", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit rather than apply, so the values are written before the app starts.
        editor.commit();
    }

    static Map<String, String> entry(String... keysAndValues) {
        Map<String, String> entry = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    /** Starts MainActivity, resumed, once the media it asked for has arrived. */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Waits for the mini-program module's requests, runs what they posted to the UI, then waits
     * for the requests that this started.
     */
    static void settle() throws InterruptedException {
        joinModuleThreads();
        shadowOf(Looper.getMainLooper()).idle();
        joinModuleThreads();
    }

    private static void joinModuleThreads() throws InterruptedException {
        // Threads are found by name, and join(5000) bounds the wait if a request hangs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(SmallProgramMain.THREAD_NAME)) {
                thread.join(5000);
            }
        }
    }

    /** Waits up to 5 s for the order server to have had count requests. */
    static void awaitOrderRequests(int count) throws InterruptedException {
        // 200 tries of 25 ms make up the 5 s bound.
        for (int i = 0; i < 200 && orderServer.requests.size() < count; i++) {
            Thread.sleep(25);
        }
        assertTrue("order requests: " + orderServer.requests.size(), orderServer.requests.size() >= count);
    }

    /** Waits up to 5 s for the toast that gives the player a pay result; null when none came. */
    static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            // Idles on each round because the toast is posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
