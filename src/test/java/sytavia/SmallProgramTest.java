/*
 * Drives the mini-program features through MainActivity and YMSDK, as a player would. The local
 * config chooses the channel and switches. miniPrograms sets what the media server serves, and the
 * server's statistics reports show where each jump went. Checks wait with settle, since requests
 * run on background threads and post to the main looper. The tests cover exit and home-key jumps
 * on channel 99, no jump on another channel, the more-games page with it on and off, the shop
 * window, and the log of a direct launch.
 */
package sytavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.xm.smallgame.ShowGameActivity;
import com.xm.smallprogram.HomeWatcherReceiver;
import com.xm.smallprogram.SmallProgramSDK;
import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Map;

public class SmallProgramTest extends AppTestBase {

    /** Two mini programs, ids 7 and 3, starting at the second. */
    private void miniPrograms() throws Exception {
        // Each entry has its own appId, userName and keyName, so a report can be traced to the
        // entry it came from; only id 3 sets miniprogramType.
        mediaServer.setEntries("MiniProgram", 1, Arrays.asList(
                entry("id", "7", "appId", "wx-seven", "req.userName", "gh_seven", "req.path", "0", "keyName", "k7"),
                entry("id", "3", "appId", "wx-three", "req.userName", "gh_three", "req.path", "?lv=3",
                        "miniprogramType", "2", "keyName", "k3")));
    }

    /** The userName of each statistics report so far. */
    private String reportedUsers() throws InterruptedException {
        // Settles first, so reports from jump threads still running are counted.
        settle();
        StringBuilder users = new StringBuilder();
        for (Map<String, String> report : mediaServer.reports) {
            users.append(report.get("userName")).append(' ');
        }
        // Trimmed, so no reports give an empty string.
        return users.toString().trim();
    }

    @Test
    public void exitJumpsToTheNextMiniProgramOnChannel99() throws Exception {
        // Written before start, so the plugins can read it while init runs.
        config("GenerationTime", "1", "paychannel", "99");
        miniPrograms();
        start();

        // The first exit goes to id 3, the entry at start position 1.
        YMSDK.getInstance().SendEvent("game", "point", "exit");
        assertEquals("gh_three", reportedUsers());
        Map<String, String> report = mediaServer.reports.get(0);
        assertEquals("MiniProgram", report.get("type"));
        assertEquals("k3", report.get("keyName"));
        assertEquals("wx-three", report.get("appId"));

        // The next exit moves on, wrapping to id 7 at the head of the list.
        YMSDK.getInstance().SendEvent("game", "point", "exit");
        assertEquals("gh_three gh_seven", reportedUsers());
    }

    @Test
    public void anotherChannelDoesNotJump() throws Exception {
        // The config matches the channel 99 test except for the channel, so no report reaches the
        // server.
        config("GenerationTime", "1", "paychannel", "12");
        miniPrograms();
        start();

        YMSDK.getInstance().SendEvent("game", "point", "exit");
        assertEquals("", reportedUsers());
    }

    @Test
    public void moreGamesOpensTheAppWebPage() throws Exception {
        // The same AppWeb entry with moregame_value 0, in the next test, opens nothing.
        config("moregame_value", "1");
        String url = "http://127.0.0.1:18602/games.html";
        mediaServer.setEntries("AppWeb", 0, Arrays.asList(entry("id", "1", "url", url)));
        MainActivity activity = start();

        YMSDK.getInstance().moreGame();
        // Runs the looper so that the activity start moreGame asked for is recorded.
        settle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowGameActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a new ShowGameActivity to check the URL its WebView
        // loads.
        ShowGameActivity game = Robolectric.buildActivity(ShowGameActivity.class, intent).setup().get();
        WebView web = (WebView) game.findViewById(com.xm.smallprogram.R.id.web_pkg);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void moreGamesSwitchedOffOpensNothing() throws Exception {
        config("moregame_value", "0");
        mediaServer.setEntries("AppWeb", 0, Arrays.asList(entry("id", "1", "url", "http://127.0.0.1:18602/g")));
        MainActivity activity = start();

        YMSDK.getInstance().moreGame();
        settle();
        // Nothing was started, so there is no next started intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeKeyJumpsOncePerForegroundPeriod() throws Exception {
        config("GenerationTime", "1", "paychannel", "99");
        miniPrograms();
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");

        // The second press in the same foreground period adds no report, because
        // SmallProgramSDK.once is already set.
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        assertEquals("gh_three", reportedUsers());

        // Pausing must unregister HomeWatcherReceiver, checked by scanning the registered
        // receivers.
        controller.pause();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof HomeWatcherReceiver);
        }
        // Resuming registers the receiver again, which resets once, so the next press jumps on to
        // id 7.
        controller.resume();
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        assertEquals("gh_three gh_seven", reportedUsers());
    }

    @Test
    public void skinWindowShowsAtTheShopAndJumpsOnATap() throws Exception {
        // Adds jsjss=1 to the channel 99 config used by the jump tests.
        config("GenerationTime", "1", "paychannel", "99", "jsjss", "1");
        miniPrograms();
        MainActivity activity = start();

        // ShopStart is the value that makes JumpShopSDK add its button over the content view.
        YMSDK.getInstance().SendEvent("game", "point", "ShopStart");
        android.view.View button = activity.findViewById(com.xm.smallprogram.R.id.jump_shop_btn);
        assertNotNull(button);
        assertTrue(button.isShown());
        // The tap jumps with the shop point and removes the window, so the button can't be found
        // afterwards.
        button.performClick();
        assertEquals("gh_three", reportedUsers());
        assertNull(activity.findViewById(com.xm.smallprogram.R.id.jump_shop_btn));
    }

    @Test
    public void directLaunchBuildsTheRequestWithoutPathForZero() throws Exception {
        MainActivity activity = start();
        // Clears earlier log lines, so only those written by jump1 are searched.
        ShadowLog.clear();

        // The path argument "0" should give an empty path line in the log.
        SmallProgramSDK.getInstance().jump1(activity, "wx-direct", "gh_direct", "0", "1");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("appId = wx-direct"));
        // Lines are joined with newlines, so this match needs the path line to be empty.
        assertTrue(log.toString(), log.toString().contains("原始id=gh_direct\n路径=\n"));
    }
}
