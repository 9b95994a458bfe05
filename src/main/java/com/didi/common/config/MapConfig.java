/*
 * Chooses which map vendor an app should use from its package name, with remote Apollo toggles
 * deciding some cases, and reads a few other toggles for navigation and tile features. Every
 * method is static and stateless. Each call re-reads the application package name from the given
 * Context and re-queries the toggle service.
 */
package com.didi.common.config;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

public class MapConfig {
    /**
     * Returns true without checking any toggle or context.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Tests exact package names first, then a substring match, and otherwise returns the caller's
     * vendor unchanged. A null context or application context leaves the package name empty. That
     * matches no constant, and indexOf gives -1, so the input vendor comes back as is.
     */
    public static MapVendor resolveMapVendor(MapVendor mapVendor, Context context) {
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // For this package, GOOGLE is kept and every other input, null included, becomes DIDI.
        if (packageName.equals(HUAXIAOZHU_RIDER_PACKAGE)) {
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(HUAXIAOZHU_DRIVER_PACKAGE)) {
            // The incoming vendor is ignored here; the toggle alone picks between TENCENT and
            // DIDI.
            Toggle toggle = ApolloSdk.getToggle(NEW_MAP_TYPE_TOGGLE);
            if (toggle.isAllow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // When the toggle is on it forces DIDI; when off, the caller's choice is kept.
            Toggle toggle = ApolloSdk.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            if (toggle.isAllow()) {
                return MapVendor.DIDI;
            } else {
                return mapVendor;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (TW_SDU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (JP_SDU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (HK_SDU_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(GLOBAL_TAG) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARE_TRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        return mapVendor;

    }


    /**
     * get Apollo  toggle
     *
     * @return boolean
     */
    public static boolean isMapTypeToggleOn() {
        // Reports the state of the map-type toggle and nothing else.
        Toggle toggle = ApolloSdk.getToggle(MAP_TYPE_TOGGLE); //此处传入toggle的key即可
        return toggle.isAllow();
    }


    /**
     * Returns the experiment's NAVI_FEATURE parameter only while the toggle is allowed. Otherwise,
     * or when the parameter is absent, it returns an empty string.
     */
    public static String getNaviFeature() {
        Toggle toggle = ApolloSdk.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.isAllow()) {
            // Assumes the experiment stores this parameter as a string.
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        } else {
            return "";
        }
    }

    /**
     * 是否显示Google瓦片图层
     *
     * @param context
     * @return
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false before any package lookup or toggle query.
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(HUAXIAOZHU_RIDER_PACKAGE)) {
           // Only this package consults the tile toggle; any other package gets false.
           return ApolloSdk.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).isAllow();
        } else {
            return false;
        }
    }

    private static final String GLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String SHARE_TRACK_PACKAGE = "com.didi.sharetrack";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String TENCENT_TAG = "tencent";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle"; //地图Toggle开关
    private static final String MAP_TYPE_KEY = "map_type"; //地图Toggle Key
    /**
     * This is matched as a substring anywhere after the first character of the package name, not
     * as a whole name.
     */
    private static final String GLOBAL_TAG = "didiglobal";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String JP_SDU_PACKAGE = "com.garvidor.didi.gsui.jp";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String TW_SDU_PACKAGE = "com.garvidor.didi.gsui.tw";
    private static final String HUAXIAOZHU_RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDI_TAG = "didi";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String HK_SDU_PACKAGE = "com.garvidor.didi.gsui.hk";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";



}
