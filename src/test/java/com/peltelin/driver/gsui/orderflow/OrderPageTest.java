/*
 * Follows the order page from start to finish. Order state set in the shared caches makes
 * MainActivity start OrderPageActivity, which puts a FlowMapView in its map container. It takes
 * fee pushes and passenger cancels only for its own order. The helpers deliver raw bytes through
 * PushConnection and then idle the main looper, so the work the handlers post has run before each
 * assertion. The second test feeds the page's own intent back through newIntent, which shows the
 * single-top page switching to the order it is handed.
 */
package com.peltelin.driver.gsui.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.PageStateManager;
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.dpush.PushConnection;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView;
import com.peltelin.driver.gsui.orderflow.common.view.SliderBottom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class OrderPageTest {

    /**
     * Builds a realtime fee message for one order, serializes it as the payload of an app push,
     * and delivers it under the app push message type.
     */
    private static void pushFee(String oid, String fee) {
        OrderRealtimeFeeReqV2.Builder builder = new OrderRealtimeFeeReqV2.Builder();
        builder.oid = oid;
        builder.total_fee = fee;
        PushConnection.deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new AppPushMessageReq.Builder()
                .type(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2)
                .payload(ByteString.of(builder.build().toByteArray())).build().toByteArray());
        // Without idling, the posted fee update would not have run when the test reads the text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pushPassengerCancel(String oid) {
        // Delivered under message type 13, with a JSON body that holds only the oid.
        PushConnection.deliver(13, ("{\"oid\":\"" + oid + "\"}").getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecoveredOrderOpensThePageWhichShowsItsFeeAndClosesOnItsCancel() {
        // Order mode 3, a cached order o1 and a null serving provider are all set before
        // MainActivity starts. With them, it opens the order page by itself.
        BroadOrderServiceProviderProxy.getInstance().setOrderMode(3);
        BroadOrder order = new BroadOrder();
        order.setOid("o1");
        BroadOrderManager.getInstance().getOrderCache().setOrder(order);
        ServingService.getInstance().getOrderCache().setProvider(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page is started after a delay, so the looper clock is moved on 1100 ms to let that
        // posted start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        Intent opened = shadowOf(main).getNextStartedActivity();
        // The intent is resolved through the package manager rather than read from its component,
        // so an implicit action intent passes as well.
        assertEquals(OrderPageActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(opened, 0).activityInfo.name);
        ActivityController<OrderPageActivity> controller = Robolectric.buildActivity(OrderPageActivity.class, opened).setup();
        OrderPageActivity page = controller.get();
        assertTrue(((FrameLayout) page.findViewById(R.id.order_map_container)).getChildAt(0) instanceof FlowMapView);
        // The fee text is the slider's second child, the same view BottomBarView writes fees into.
        TextView fee = (TextView) ((SliderBottom) page.findViewById(R.id.slide_btn)).getChildAt(1);

        pushFee("o1", "23.5");
        assertEquals("23.5", fee.getText().toString());
        // A fee pushed for o2 leaves the o1 value of 23.5 unchanged.
        pushFee("o2", "99");
        assertEquals("23.5", fee.getText().toString());

        // A cancel for another order leaves the page open. Only the cancel naming o1 makes it
        // finish.
        pushPassengerCancel("o2");
        assertFalse(page.isFinishing());
        pushPassengerCancel("o1");
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSingleTopPageFollowsTheOrderItIsHanded() throws Exception {
        // The manifest must declare single-top, so a later start of the page reaches newIntent on
        // the running instance instead of creating a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), OrderPageActivity.class), 0).launchMode);
        ActivityController<OrderPageActivity> controller = Robolectric.buildActivity(OrderPageActivity.class,
                new Intent(PageStateManager.ACTION_SHOW_ORDER_PAGE).putExtra(PageStateManager.EXTRA_ORDER_ID, "o1")).setup();
        OrderPageActivity page = controller.get();
        BroadOrder order = new BroadOrder();
        order.setOid("o2");
        // showOrderPage, called from the page, starts an intent for o2. Passing that intent to
        // newIntent plays out the single-top delivery, after which the page follows o2 and ignores
        // the cancel for o1.
        PageStateManager.getInstance().showOrderPage(page, order);
        controller.newIntent(shadowOf(page).getNextStartedActivity());

        pushPassengerCancel("o1");
        assertFalse(page.isFinishing());
        pushPassengerCancel("o2");
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }
}
