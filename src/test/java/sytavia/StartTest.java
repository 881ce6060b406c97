package sytavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.xm.smallprogram.HomeWatcherReceiver;
import com.ym.sdk.vivo.ViVoSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class StartTest extends AppTestBase {

    /**
     * Starting alone must bring up all three plugins. Each check below finds one of them by
     * something it leaves behind.
     */
    @Test
    public void startShowsTheLayoutAndCreatesTheNamedPlugins() throws Exception {
        MainActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.zhifu).getVisibility());
        // ViVoUser: ViVoSDK read the vivo meta-data, the cpid without its last character.
        assertEquals("YOUR_VIVO_APP_ID", ViVoSDK.getInstance().appId);
        assertEquals("YOUR_VIVO_CPID", ViVoSDK.getInstance().storeId);
        // SmallProgramUser: its SDK took the activity's resume through YMSDK.
        boolean homeWatcher = false;
        // Any one registered receiver being a HomeWatcherReceiver is enough to show the home
        // watcher was set up.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            homeWatcher |= wrapper.broadcastReceiver instanceof HomeWatcherReceiver;
        }
        assertTrue(homeWatcher);
        // ViVoPay: the pay button reaches the order server.
        activity.findViewById(R.id.zhifu).performClick();
        // The click ends in the failure toast, yet the one recorded order request shows pay got as
        // far as the order server.
        assertEquals("下发道具失败", awaitToast());
        assertEquals(1, orderServer.requests.size());
    }
}
