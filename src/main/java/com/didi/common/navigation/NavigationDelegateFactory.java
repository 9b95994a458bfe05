/*
 * Builds a Navigation for a Map by choosing an adapter class name from the map's vendor and
 * instantiating it by reflection, so no adapter class is referenced directly. createNavigation
 * passes the context and map to the adapter and falls back to an empty navigation on any
 * exception. createNavigationWithNoMapView uses a context-only constructor for some vendors and
 * returns null on failure. Both return null for unlisted vendors or when the built object is not a
 * Navigation.
 */
package com.didi.common.navigation;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.didi.common.config.MapConfig;
import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapVendorChecker;
import com.didi.common.navigation.core.delegate.Navigation;

import java.lang.reflect.InvocationTargetException;

public class NavigationDelegateFactory {

    /**
     * map must be non-null: getMapVendor runs outside the try, so a null map throws instead of
     * reaching the fallback.
     */
    public static Navigation createNavigation(Context context, final Map map) {

        Navigation navigation = null;
        MapVendor mapVendor = map.getMapVendor();
        try {
            // A null vendor makes this switch throw inside the try, which leads to the
            // empty-navigation fallback; a vendor with no case leaves navigation null.
            switch (mapVendor) {
                case AMAP:
                case DIDI:
                case TENCENT:
                case DMAP_ONLY: {
                    android.util.Log.e("Map", "passenger_5.2.12_bug_fix_flag");
                    // AMAP, DIDI, TENCENT and DMAP_ONLY share one adapter, built through its
                    // (Context, Map) constructor.
                    final Class aClass = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
                    Object instance = aClass.getConstructor(Context.class, Map.class).newInstance(context, map);
                    // An object of another type is dropped without any fallback, so null is
                    // returned.
                    if(instance instanceof Navigation) {
                        navigation = (Navigation) instance;
                    }
                    break;
                }
                case GOOGLE: {
                    final Class<?> aClass;
                    // For GOOGLE, a true result here selects the DiDi adapter; otherwise the
                    // Google adapter is used.
                    if (MapConfig.isHawaiiGoogleTileEnabled(context)) {
                        aClass = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
                    } else {
                        aClass = Class.forName("com.didi.common.navigation.adapter.googleadapter.GoogleNavigation");
                    }
                    Object instance = aClass.getConstructor(Context.class, Map.class).newInstance(context, map);
                    if(instance instanceof Navigation) {
                        navigation = (Navigation) instance;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Catches a missing class or constructor, failed access, or a constructor that throws
            // (reported as InvocationTargetException).
            android.util.Log.e("Map", "NavigationDelegateFactory.create() exception", e);

            // Fall back to an empty navigation
            try{
                android.util.Log.e("Map", "init empty navigation - 5.2.12added");
                // If this fallback also fails, the error is logged and null is returned.
                Object instance = Class.forName("com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation")
                        .getConstructor(Context.class, Map.class).newInstance(context, map);
                if(instance instanceof Navigation) {
                    navigation = (Navigation) instance;
                }
            }catch (Exception e2){
                android.util.Log.e("Map", "NavigationDelegateFactory.create() exception2", e2);
            }
        }
        // The result may be null, so callers must check it.
        return navigation;
    }

    /**
     * Returns null rather than throwing when the object is not a Navigation; reflection exceptions
     * reach the caller.
     */
    @Nullable
    private static Navigation createNavigationFromClass(Context context, Map map, Class aClass) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        Object instance = aClass.getConstructor(Context.class, Map.class).newInstance(context, map);
        if(instance instanceof Navigation) {
            return (Navigation) instance;
        }
        return null;
    }

    @Nullable
    private static Navigation createNavigationFromClassNoMap(Context context, Class aClass) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        Object instance = aClass.getConstructor(Context.class).newInstance(context);
        if(instance instanceof Navigation) {
            return (Navigation) instance;
        }
        return null;
    }

    /**
     * Unlike createNavigation, exceptions are only logged and give null, with no empty fallback;
     * AMAP has no case, so it also yields null.
     */
    public static Navigation createNavigationWithNoMapView(Context context, final Map map) {
        MapVendor mapVendor = map.getMapVendor();
        try {
            switch (mapVendor) {
                case TENCENT:
                case DIDI:
                case DMAP_ONLY: {
                    Class aClass = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
                    return createNavigationFromClassNoMap(context, aClass);
                }

                case GOOGLE: {
                    Class<?> aClass;
                    if (MapConfig.isHawaiiGoogleTileEnabled(context)) {
                        aClass = Class.forName("com.didi.common.navigation.adapter.didiadapter.DiDiNavigation");
                    } else {
                        // Without the tile flag, a nonzero code from resolveVendorCode for GOOGLE
                        // selects the empty adapter.
                        if(MapVendorChecker.resolveVendorCode(context, MapVendor.GOOGLE) != 0) {
                            aClass = Class.forName("com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation");
                        } else {
                            aClass = Class.forName("com.didi.common.navigation.adapter.googleadapter.GoogleNavigation");
                        }
                    }
                    // Every GOOGLE branch uses the (Context, Map) constructor, so all three
                    // adapter classes need one.
                    return createNavigationFromClass(context, map, aClass);
                }
            }
        } catch (Exception e) {
            android.util.Log.e("Map", "NavigationDelegateFactory.createWithNoMapView() exception", e);
        }
        return null;
    }
}
