/*
 * Robolectric tests for how the navigation factory, NavigationMapController and MapConfig choose
 * an adapter or map vendor. The choice depends on the vendor, the package name and feature
 * toggles. Toggles live in the JSONObject under the toggles key of AppSettings. The tests write
 * into that object, and the @After hook removes the four keys they touch so each test starts with
 * them unset. inPackage fakes the package name seen through the application context.
 */
package com.didi.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.adapter.didiadapter.DiDiNavigation;
import com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation;
import com.didi.common.navigation.adapter.googleadapter.GoogleNavigation;
import com.didi.common.config.MapConfig;
import com.didi.common.navigation.core.delegate.Navigation;
import com.peltelin.driver.config.AppSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationDelegateFactoryTest {
    /**
     * This is Robolectric's application, so its package name is the test app's own and not one of
     * the faked packages.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** A context whose application runs under the given package name. */
    static Context inPackage(Context base, String packageName) {
        // Only the application context reports packageName. The returned wrapper still answers
        // getPackageName from base, so the fake only reaches code that reads the name through
        // getApplicationContext().
        Context application = new ContextWrapper(base) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Context getApplicationContext() {
                return application;
            }
        };
    }

    private static JSONObject toggles() throws Exception {
        // Fetched fresh on each call. The puts below only change results if MapConfig and the
        // factory read this same live object.
        return AppSettings.get().getJSONObject("toggles");
    }

    @After
    public void restoreToggles() throws Exception {
        // Removing every key a test may set stops one test's toggles from changing another's
        // results. Removing an absent key does nothing.
        toggles().remove("hawaii_show_google_tile_toggle");
        toggles().remove("didimap_android_new_map_type_toggle");
        toggles().remove("sofa_driver_didi_map");
        toggles().remove("didimap_android_hwi_navi_feature_toggle");
    }

    @Test
    public void createNavigationPicksTheAdapterByVendor() throws Exception {
        // With the test app's own package, the vendor alone decides the adapter.
        assertTrue(NavigationDelegateFactory.createNavigation(app, new Map(MapVendor.DIDI)) instanceof DiDiNavigation);
        assertTrue(NavigationDelegateFactory.createNavigation(app, new Map(MapVendor.GOOGLE)) instanceof GoogleNavigation);
        // A vendor that cannot be switched on ends in the empty adapter.
        assertTrue(NavigationDelegateFactory.createNavigation(app, new Map(null)) instanceof EmptyNavigation);
        // EMPTY is not the same as a null vendor: it gives no navigation at all, not the empty
        // adapter.
        assertNull(NavigationDelegateFactory.createNavigation(app, new Map(MapVendor.EMPTY)));

        toggles().put("hawaii_show_google_tile_toggle", true);
        Context rider = inPackage(app, "com.huaxiaozhu.rider");
        // In the rider package with the Google tile toggle on, a GOOGLE map gets DiDiNavigation
        // instead of GoogleNavigation.
        assertTrue(NavigationDelegateFactory.createNavigation(rider, new Map(MapVendor.GOOGLE)) instanceof DiDiNavigation);
    }

    @Test
    public void createNavigationWithNoMapViewPicksByVendor() {
        // Without a map view, TENCENT is served by DiDiNavigation, and that adapter holds no map.
        Navigation tencent = NavigationDelegateFactory.createNavigationWithNoMapView(app, new Map(MapVendor.TENCENT));
        assertTrue(tencent instanceof DiDiNavigation);
        assertNull(((DiDiNavigation) tencent).map);
        // Without Play services the Google branch builds the empty adapter.
        assertTrue(NavigationDelegateFactory.createNavigationWithNoMapView(app, new Map(MapVendor.GOOGLE)) instanceof EmptyNavigation);
        assertNull(NavigationDelegateFactory.createNavigationWithNoMapView(app, new Map(MapVendor.AMAP)));
    }

    @Test
    public void vendorChangeRebuildsTheNavigation() {
        Map map = new Map(MapVendor.DIDI);
        // The controller follows the map's vendor, so a later setMapVendor swaps the navigation it
        // returns and the new adapter holds the same Map.
        NavigationMapController controller = new NavigationMapController(app, map, "order");
        assertTrue(controller.getNavigation() instanceof DiDiNavigation);

        map.setMapVendor(MapVendor.GOOGLE);
        assertTrue(controller.getNavigation() instanceof GoogleNavigation);
        assertEquals(map, ((GoogleNavigation) controller.getNavigation()).map);

        Map empty = new Map(MapVendor.EMPTY);
        NavigationMapController fromEmpty = new NavigationMapController(app, empty, "order");
        // createNavigation returns null for EMPTY, but the controller reports an EmptyNavigation
        // here, and a later vendor change still rebuilds it.
        assertTrue(fromEmpty.getNavigation() instanceof EmptyNavigation);
        empty.setMapVendor(MapVendor.DIDI);
        assertTrue(fromEmpty.getNavigation() instanceof DiDiNavigation);
    }

    @Test
    public void mapConfigResolvesTheVendorByPackageAndToggles() throws Exception {
        assertEquals(MapVendor.AMAP, MapConfig.resolveMapVendor(MapVendor.AMAP, app));
        // DMAP_ONLY becomes DIDI in the rider package, and DIDI becomes GOOGLE in the pax package.
        assertEquals(MapVendor.DIDI, MapConfig.resolveMapVendor(MapVendor.DMAP_ONLY, inPackage(app, "com.huaxiaozhu.rider")));
        assertEquals(MapVendor.GOOGLE, MapConfig.resolveMapVendor(MapVendor.DIDI, inPackage(app, "com.x.didiglobal.pax")));

        Context driver = inPackage(app, "com.huaxiaozhu.driver");
        // In the driver package GOOGLE resolves to DIDI, and to TENCENT once the new-map-type
        // toggle is on.
        assertEquals(MapVendor.DIDI, MapConfig.resolveMapVendor(MapVendor.GOOGLE, driver));
        toggles().put("didimap_android_new_map_type_toggle", true);
        assertEquals(MapVendor.TENCENT, MapConfig.resolveMapVendor(MapVendor.GOOGLE, driver));

        Context provider = inPackage(app, "com.didichuxing.provider");
        assertEquals(MapVendor.AMAP, MapConfig.resolveMapVendor(MapVendor.AMAP, provider));
        toggles().put("sofa_driver_didi_map", true);
        // In the provider package AMAP stays AMAP until sofa_driver_didi_map is set, and then
        // becomes DIDI.
        assertEquals(MapVendor.DIDI, MapConfig.resolveMapVendor(MapVendor.AMAP, provider));
    }

    @Test
    public void mapConfigReadsTheNaviFeatureAndTheGoogleTileToggle() throws Exception {
        // With the feature toggle unset, the result is an empty string.
        assertEquals("", MapConfig.getNaviFeature());
        toggles().put("didimap_android_hwi_navi_feature_toggle",
                new JSONObject("{\"allow\": true, \"params\": {\"NAVI_FEATURE\": \"lane,eta\"}}"));
        // The feature list is read from params.NAVI_FEATURE of an allowed toggle object.
        assertEquals("lane,eta", MapConfig.getNaviFeature());

        // Only the rider package reads the toggle, which is on when it is not set.
        assertTrue(MapConfig.isHawaiiGoogleTileEnabled(inPackage(app, "com.huaxiaozhu.rider")));
        // The test app's package and a null context both give false while the toggle is unset.
        assertEquals(false, MapConfig.isHawaiiGoogleTileEnabled(app));
        assertEquals(false, MapConfig.isHawaiiGoogleTileEnabled(null));
        toggles().put("hawaii_show_google_tile_toggle", false);
        // Setting the toggle to false turns it off for the rider package as well.
        assertEquals(false, MapConfig.isHawaiiGoogleTileEnabled(inPackage(app, "com.huaxiaozhu.rider")));
    }
}
