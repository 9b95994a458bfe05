/*
 * Builds order-flow views directly, without an activity. The first test checks how BottomBarView
 * passes text, fee, visibility, clickability and the slide-full callback on to its SliderBottom
 * child. The second checks that FlowMapComponent.init creates a FlowMapView and a
 * FlowMapPresenter, and that the map clears and hides its markers. The slide helper fakes a whole
 * gesture with just a down and an up event, so the slider judges it only by the distance between
 * them.
 */
package com.peltelin.driver.gsui.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.orderflow.common.component.bottombar.view.BottomBarView;
import com.peltelin.driver.gsui.orderflow.common.component.map.FlowMapComponent;
import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapView;
import com.peltelin.driver.gsui.orderflow.common.view.SliderBottom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderFlowComponentsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both events share one timestamp and a fixed y of 10, so only the x positions from and to
     * differ.
     */
    private static void slide(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void bottomBarDelegatesToTheSlider() {
        BottomBarView bar = new BottomBarView(app);
        SliderBottom slider = bar.findViewById(R.id.slide_btn);
        bar.setSliderText("滑动到达");
        // An empty slider text is ignored and the last non-empty text stays.
        bar.setSliderText("");
        assertEquals("滑动到达", bar.getSlideText());
        // The fee title and fee text are read as the slider's first and second children, so a
        // change in child order breaks these lookups.
        TextView feeTitle = (TextView) slider.getChildAt(0);
        TextView feeText = (TextView) slider.getChildAt(1);
        bar.setFeeTitle("预估");
        bar.setFeeText("12元");
        bar.setFeeText("");
        assertEquals("预估", feeTitle.getText().toString());
        assertEquals("an empty fee keeps the last one", "12元", feeText.getText().toString());
        bar.setCostVisibility(false);
        assertEquals(View.GONE, feeText.getVisibility());
        assertTrue(bar.isSlideEnabled());
        // Making the bar unclickable also makes the slider unclickable and turns sliding off. It
        // is made clickable again so the slides below can fire.
        bar.setClickable(false);
        assertFalse(slider.isClickable());
        assertFalse(bar.isSlideEnabled());
        bar.setClickable(true);

        List<View> clicks = new ArrayList<>();
        bar.setSlideFullListener(clicks::add);
        // With setSlideRange(100, 50), a slide to x 60 does not fire the full listener, but one to
        // x 120 does, exactly once. The listener receives null, not a view.
        bar.setSlideRange(100, 50);
        slide(slider, 0, 60);
        assertTrue(clicks.isEmpty());
        slide(slider, 0, 120);
        assertEquals(1, clicks.size());
        assertNull(clicks.get(0));

        FrameLayout container = new FrameLayout(app);
        // The three-argument constructor inflates the bar into the given container, and getView
        // returns the component itself.
        BottomBarView inContainer = new BottomBarView(app, container, "map");
        assertTrue(container.findViewById(R.id.slide_btn) instanceof SliderBottom);
        assertSame(inContainer, inContainer.getView());
    }

    @Test
    public void flowMapComponentCreatesAndBindsItsParts() {
        // The log is cleared so the tag check below sees only what this init wrote.
        ShadowLog.clear();
        FlowMapComponent component = new FlowMapComponent();
        component.init(app, new FrameLayout(app), "biz");
        assertTrue(component.getView() instanceof FlowMapView);
        assertTrue(component.getPresenter() instanceof FlowMapPresenter);
        FlowMapView map = (FlowMapView) component.getView();
        // The map view builds its navigation for the map's vendor: the DiDi adapter.
        assertTrue(ShadowLog.getLogsForTag("Map").stream().anyMatch(l -> l.msg.equals("passenger_5.2.12_bug_fix_flag")));
        map.getMarkerContainer(map).addView(new View(app));
        // clearMap empties the marker container that was just given a child, and hideMap makes
        // isMapShown false.
        map.clearMap();
        assertEquals(0, map.getMarkerContainer(map).getChildCount());
        map.hideMap();
        assertFalse(map.isMapShown());
    }
}
