package sytavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.ym.sdk.YMSDK;
import com.ym.sdk.vivo.ViVoSDK;
import com.ym.sdk.vivo.VivoSignUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

public class VivoChannelTest extends AppTestBase {

    @Test
    public void payOrdersTheProductAndGivesThePlayerTheResult() throws Exception {
        start();
        // The stub's pay answers unpaid unless told otherwise, so this makes the success toast
        // reachable.
        VivoUnionSDK.setPaidForTest(true);
        YMSDK.getInstance().pay("1");

        assertEquals("下发道具成功", awaitToast());
        // The order server records each request's parameters, so the asserts read what the app
        // sent.
        Map<String, String> request = orderServer.requests.get(0);
        assertEquals("0.10", request.get("orderAmount"));
        assertEquals("金币", request.get("orderTitle"));
        assertNotNull(ViVoSDK.getInstance().vivoOrder);

        YMSDK.getInstance().pay("3");
        // This waits on the server rather than a toast, since only the first pay's toast is
        // checked.
        awaitOrderRequests(2);
        assertEquals("1.50", orderServer.requests.get(1).get("orderAmount"));
        // The order number sent must differ from the default "12345" and must change between
        // orders.
        assertNotEquals("12345", request.get("storeOrder"));
        assertNotEquals(request.get("storeOrder"), orderServer.requests.get(1).get("storeOrder"));
    }

    @Test
    public void discountPricesALongIndexAtTenthsOfTheProduct() throws Exception {
        start();
        // The Discount value set here changes what the next DC index costs: 8 with DC02 gives
        // 8.00, and 7 with DC03 gives 1.00.
        YMSDK.getInstance().SendEvent("control", "Discount", "8");
        YMSDK.getInstance().pay("DC02");

        // No paid answer was set here, so the failure toast comes even though an order was sent.
        assertEquals("下发道具失败", awaitToast());
        assertEquals("8.00", orderServer.requests.get(0).get("orderAmount"));
        assertEquals("大礼包", orderServer.requests.get(0).get("orderTitle"));

        YMSDK.getInstance().SendEvent("control", "Discount", "7");
        YMSDK.getInstance().pay("DC03");
        awaitOrderRequests(2);
        assertEquals("1.00", orderServer.requests.get(1).get("orderAmount"));
    }

    @Test
    public void theSignatureIsTheMd5OfTheSortedParamsWithValuesAndTheKeysMd5() {
        // md5("appId=1&orderAmount=3&version=2&" + md5("k"))
        assertEquals("172c472951ec1b0a385b8ed2f2eba3fc", VivoSignUtils.getVivoSign(
                entry("version", "2", "appId", "1", "storeId", "", "orderAmount", "3"), "k"));
    }

    @Test
    public void aWrongSignatureGetsNoOrderAndAFailedPay() throws Exception {
        start();
        // The server now checks with a key that differs from the app's, so the request's signature
        // does not match.
        orderServer.setCpKey("another key");
        YMSDK.getInstance().pay("1");

        awaitOrderRequests(1);
        // The server stores its own answer under "answer", so the test can see why the order was
        // refused.
        assertTrue(orderServer.requests.get(0).get("answer").contains("signature mismatch"));
        assertEquals("下发道具失败", awaitToast());
        assertNull(ViVoSDK.getInstance().vivoOrder);
    }

    @Test
    public void anIndexWithNoProductFailsWithoutAnOrder() throws Exception {
        start();
        YMSDK.getInstance().pay("9");

        assertEquals("下发道具失败", awaitToast());
        // An unknown index fails before any request leaves the app.
        assertTrue(orderServer.requests.isEmpty());
    }

    @Test
    public void loadingMakesTheOrderNumberAndTimeOnceAfterFourSeconds() throws Exception {
        MainActivity activity = start();
        // The permission and device id are set first because the device id becomes part of the
        // order number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234");
        ViVoSDK vivo = ViVoSDK.getInstance();

        YMSDK.getInstance().SendEvent("game", "Loading", "1");
        // At 3.9 seconds the order number still holds its default.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals("12345", vivo.storeOrder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String storeOrder = vivo.storeOrder;
        // At 4 seconds it is the vivo name, then the cpid, then the device id, followed by more
        // characters.
        assertTrue(storeOrder, storeOrder.startsWith("YOUR_VIVO_NAMEYOUR_VIVO_CPID861234"));
        assertTrue(vivo.orderTime, vivo.orderTime.matches("\\d{14}"));

        YMSDK.getInstance().SendEvent("game", "Loading", "1");
        // A second Loading event leaves the order number as it was, even after five more seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(storeOrder, vivo.storeOrder);
    }

    @Test
    public void exitAsksAndFinishesOnlyOnConfirm() throws Exception {
        MainActivity activity = start();
        // The back key goes to the stub's exit dialog, where Cancel must leave the activity
        // running.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        YMSDK.getInstance().exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
