/*
 * Robolectric tests for the map search helpers and hot-map markers. They check that the driver
 * info for the search page is read from the config stores, and that the distance callback reports
 * a result and dismisses its loading state once per answer. They check that the lifecycle injector
 * wraps the click listener of the first search activity only. The marker tests check that the
 * image targets place the drawable and that a tag-based cleanup reaches the map controller after
 * 300 ms of main-looper time.
 */
package com.didi.sdk.foundation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.view.SugSearchActivity;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.foundation.map.hotmap.AloneMarkerTarget;
import com.didi.sdk.foundation.map.hotmap.DrawMarkerAndFence;
import com.didi.sdk.foundation.map.hotmap.MixMarkerTarget;
import com.didi.sdk.foundation.map.hotmap.ResourceReadyListener;
import com.didi.sdk.foundation.map.xmaprouter.data.MapData;
import com.didi.sdk.tools.utils.ReflectUtils;
import com.peltelin.driver.config.AppSettings;
import com.peltelin.driver.config.DriverInfoConfig;
import com.peltelin.driver.config.ImConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SugAndHotMapTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void driverInfoIsFilledFromTheServices() throws Exception {
        // The stores are filled before the info is built, because `buildMapRouterDriverInfo` reads
        // the phone, uid, city and platform type from them.
        ImConfig.persist().setDriverPhone("13800000000");
        ImConfig.persist().setUid("77");
        DriverInfoConfig.persist().putString(DriverInfoConfig.driverCurrentCityNameKey, "Wuhan");
        AppSettings.get().put("platform_type", "7");
        // `finally` removes `platform_type` so the setting never leaks into later tests.
        try {
            SugDriverInfo info = SugPoiDriverInfo.buildMapRouterDriverInfo("order-9");
            assertEquals("13800000000", info.driverPhoneNum);
            assertEquals("77", info.driverId);
            assertEquals("Wuhan", info.cityName);
            // Both token and ticket come from the same stored driver ticket.
            assertEquals(ImConfig.persist().getDriverTicket(), info.token);
            assertEquals(ImConfig.persist().getDriverTicket(), info.ticket);
            // The stored string "7" comes back as the integer business type 7.
            assertEquals(7, info.bizType);
            assertEquals(3000, info.roadDestDist);
            assertEquals("order-9", info.orderID);
            assertEquals("official", info.appMarketChannel);
            assertEquals("1", info.caseId);
            assertEquals(AppInfoService.getInstance().getTextCursorColor(), info.textCursorColor);
        } finally {
            AppSettings.get().remove("platform_type");
        }
    }

    /**
     * A checker that passes when the measured distance is at most `maxDistance`. The limit reaches
     * the predicate as its untyped third argument, so it is cast back to Integer there.
     */
    private static SugPoiSearchManager.DistanceChecker checker(int maxDistance) {
        return new SugPoiSearchManager.DistanceChecker(
                (context, distance, param) -> distance <= (Integer) param, maxDistance, "origin");
    }

    @Test
    public void distanceCallbackReportsValidityAndClosesLoading() {
        List<Boolean> results = new ArrayList<>();
        int[] dismissed = {0};
        SugPoiDistanceCallback callback = new SugPoiDistanceCallback(() -> dismissed[0]++,
                checker(500), new POI(), results::add, app);
        // 400 ≤ 500 reports true and 600 > 500 reports false. The failure also reports false, and
        // each of the three calls runs the dismiss action once, giving a count of 3.
        callback.checkDistance(400);
        callback.checkDistance(600);
        callback.onFailure();
        // With no dismiss action and a checker made of nulls, the check still reports false.
        new SugPoiDistanceCallback(null, new SugPoiSearchManager.DistanceChecker(null, null, null),
                new POI(), results::add, app).checkDistance(1);
        assertEquals(List.of(true, false, false, false), results);
        assertEquals(3, dismissed[0]);
    }

    @Test
    public void injectorWrapsTheFirstSearchPageOnce() throws Exception {
        Application application = (Application) app;
        SugPoiSearchManager.DistanceChecker checker = checker(100);
        // The injector acts on activities as they are created, so it must be registered before
        // either search page is built.
        application.registerActivityLifecycleCallbacks(new SugSearchDistanceInjector(application, checker));

        SugSearchActivity first = Robolectric.buildActivity(SugSearchActivity.class).create().get();
        SugSearchActivity second = Robolectric.buildActivity(SugSearchActivity.class).create().get();
        // The listener is a private field of the search activity, so it is read by reflection.
        Object wrapped = ReflectUtils.getFieldValue(first, "mSearchListItemClickListener");
        assertTrue(wrapped instanceof DistanceCheckClickListener);
        // The second page keeps its own listener, so the wrapping happens once only.
        assertFalse(ReflectUtils.getFieldValue(second, "mSearchListItemClickListener") instanceof DistanceCheckClickListener);
    }

    @Test
    public void markerTargetsSetImagesAndReadyListenerClearsAfter300ms() {
        List<String> calls = new ArrayList<>();
        MapData mapData = new MapData("hot_map");
        // The controller records the order of tag operations for the 300 ms check at the end.
        DrawMarkerAndFence fence = new DrawMarkerAndFence(app, new DrawMarkerAndFence.MapController() {
            @Override
            public void clearByTag(MapData data) {
                calls.add("clear");
            }

            @Override
            public void removeByTag(MapData data) {
                calls.add("remove");
            }
        });
        ImageView image = new ImageView(app);
        ColorDrawable red = new ColorDrawable(Color.RED);
        // The single-image target puts the loaded drawable straight into the image view.
        new AloneMarkerTarget(image, new ResourceReadyListener(fence, false, mapData)).onResourceReady(red, null);
        assertSame(red, image.getDrawable());

        LinearLayout root = new LinearLayout(app);
        // The mixed target uses the drawable as the root layout's background and hides the
        // separate image view.
        new MixMarkerTarget(fence, root, null, image, new ResourceReadyListener(fence, true, mapData))
                .onResourceReady(red, null);
        assertSame(red, root.getBackground());
        assertEquals(View.GONE, image.getVisibility());

        // At 299 ms neither ready listener has touched the map. One millisecond more reaches 300
        // ms, and then exactly one remove followed by one clear has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("remove", "clear"), calls);
    }
}
