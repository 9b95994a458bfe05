/*
 * Robolectric tests for the order selector. Each test that launches the selector writes a canned
 * JSON answer into the temporary folder, and a Backend rooted at that same folder serves it. The
 * file name matches the request path the test later asserts. `launch` goes through the public
 * manager, takes the intent it started and builds `OrderSelectorActivity` from it, so the activity
 * sees the same extras a real launch would. The tests cover the served list, the grab button's
 * touch check and log line, double-tap refresh, back press, the time-fence page for a disallowed
 * city, and a few plain model conversions.
 */
package com.didi.sdk.business.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.orderselector.OrderSelectorManager;
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel;
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment;
import com.didi.sdk.business.orderselector.view.widgets.DoubleClickRelativeLayout;
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout;
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorGrabButton;
import com.didi.sdk.business.orderselector.view.widgets.DoubleTapListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTest {

    /**
     * Fresh folder per test, so an answer written by one test is never served to another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The answer file must exist before `launchOrderSelector`, because the activity asks for the
     * list as soon as it is set up. The arguments 2 and "5" become `type=2` and `city_id=5` in the
     * request the first test checks.
     */
    private OrderSelectorActivity launch(String listJson) throws Exception {
        Files.writeString(new File(data.getRoot(), "dGetOrderSelectorList.json").toPath(), listJson);
        OrderSelectorManager.getInstance().launchOrderSelector(2, app, "5", null, null, null);
        // The manager only starts an intent; the activity is built by hand from it and taken
        // through create, start and resume by `setup`.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(OrderSelectorActivity.class, started).setup().get();
    }

    /**
     * Builds a one-pointer event at (0, 0) in which only the action and the tool type vary, so
     * each grab-button check differs in the tool type alone.
     */
    private static MotionEvent touch(int action, int toolType) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        properties[0].toolType = toolType;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        long now = SystemClock.uptimeMillis();
        // The arguments are pointer count 1, meta and button state 0, precision 1f in both axes,
        // and device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(now, now, action, 1, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void selectorShowsTheServedOrdersAndTheGrabButtonReports() throws Exception {
        // Closing the Backend at the end of the block stops serving the folder.
        try (Backend backend = new Backend(data.getRoot())) {
            OrderSelectorActivity activity = launch("{\"errno\":0,\"data\":{\"banners\":[\"高峰期多接单\"],"
                    + "\"orders\":[{\"oid\":\"o1\",\"from\":\"望京\",\"to\":\"国贸\",\"price\":\"35元\"}]}}");
            RecyclerView list = activity.findViewById(R.id.order_list);
            // The answer holds one banner and one order, and the list counts two items. The order
            // row is read at child 1 below.
            Await.until(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(List.of("/dGetOrderSelectorList?city_id=5&type=2"), backend.server.requests());
            // The list is not laid out by a window here, so it is measured and laid out by hand at
            // 480×800 to create child views.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            assertEquals("望京 → 国贸", ((TextView) list.getChildAt(1).findViewById(R.id.order_route)).getText().toString());

            OrderSelectorGrabButton grab = list.getChildAt(1).findViewById(R.id.order_grab);
            // Cleared so the Omega check after the click sees only that click's log line.
            ShadowLog.clear();
            // A finger touch is not consumed (false), and its tool type is copied into the
            // button's cheat model.
            assertFalse(grab.onTouch(grab, touch(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_FINGER)));
            assertEquals(MotionEvent.TOOL_TYPE_FINGER, grab.getCheatModel().getToolType());
            grab.performClick();
            // The click is expected to log the order id o1 with a touch count of 1, from the
            // single finger down above.
            assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.contains("oid=o1") && l.msg.contains("touches=1")));
            // A mouse touch is consumed (true), unlike the finger touch above.
            assertTrue(grab.onTouch(grab, touch(MotionEvent.ACTION_DOWN, MotionEvent.TOOL_TYPE_MOUSE)));

            // Swapped before the refresh so the second request returns an empty order list.
            Files.writeString(new File(data.getRoot(), "dGetOrderSelectorList.json").toPath(), "{\"errno\":0,\"data\":{\"orders\":[]}}");
            KfSmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
            // The double-tap listener wraps the refresh layout's parent, and is handed a null
            // event.
            new DoubleTapListener((DoubleClickRelativeLayout) refresh.getParent()).onDoubleTap(null);
            assertTrue(refresh.isRefreshing());
            Await.until(() -> !refresh.isRefreshing());
            assertEquals(0, list.getAdapter().getItemCount());
            // Two requests in all: the one made at launch and the one made by the refresh.
            assertEquals(2, backend.server.requests().size());

            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void disallowOpensTheTimeFenceWhichClosesWhenTheCountdownEnds() throws Exception {
        // Sixty seconds ahead, so the 61-second idle below runs the countdown past the open time.
        long openTime = System.currentTimeMillis() + 60_000;
        try (Backend ignored = new Backend(data.getRoot())) {
            OrderSelectorActivity activity = launch("{\"errno\":0,\"data\":{\"disallow_info\":{\"open_status\":0,"
                    + "\"header_info\":{\"title\":\"选单将于稍后开放\",\"open_time\":" + openTime + "},"
                    + "\"advantage_info\":{\"items\":[{\"title\":\"多接顺路单\"},{\"title\":\"自主挑选\"}]}}}}");
            // The fragment is added only after the list answer arrives, so the test waits for it
            // off the main thread's queue.
            Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(TimeFenceInterceptFragment.TAG) != null);
            // Runs the pending fragment transaction so `requireView` has a view to return.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(TimeFenceInterceptFragment.TAG);
            View view = page.requireView();
            // Half a second passes before the content view is checked for visibility.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.VISIBLE, view.findViewById(R.id.contentView).getVisibility());
            assertEquals("选单将于稍后开放", ((TextView) view.findViewById(R.id.time_fence_title)).getText().toString());
            assertEquals(2, ((ListView) view.findViewById(R.id.advantage_list)).getAdapter().getCount());
            // 61 s of main-looper time passes the 60 s lead set above, and the fragment must then
            // be gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(TimeFenceInterceptFragment.TAG));
        }
    }

    @Test
    public void modelsAndHelpers() {
        // `resolve(5)` gives a sort type whose index is 5 in place of the constructed 2, and the
        // label is unchanged.
        OrderSelectorSortType sort = new OrderSelectorSortType(2, "距离最近", 0).resolve(5);
        assertEquals(5, sort.getIndex());
        assertEquals("距离最近", sort.getData());

        OrderSelectorServiceProvider.CyborgDiversionInfo info = new OrderSelectorServiceProvider.CyborgDiversionInfo();
        info.refreshIntervalInSeconds = 9;
        // An interval of 9 s is not used as given; 180_000 ms comes back. An interval of 20 s
        // converts directly to 20_000 ms.
        assertEquals(180_000, info.getRefreshIntervalMillis());
        info.refreshIntervalInSeconds = 20;
        assertEquals(20_000, info.getRefreshIntervalMillis());

        BroadOrderCheatModel touch = new BroadOrderCheatModel();
        touch.setToolType(3);
        touch.setRawX(12f);
        // The selector cheat model takes its values from a broad-order touch model. Tool type 3
        // shows up both as the model type and as the tool type, and raw x 12 is copied.
        OrderSelectorCheatModel cheat = new OrderSelectorCheatModel(touch);
        assertEquals(3, cheat.getModelType());
        assertEquals(3, cheat.getToolType());
        assertEquals(12f, cheat.getRawX(), 0f);
    }
}
