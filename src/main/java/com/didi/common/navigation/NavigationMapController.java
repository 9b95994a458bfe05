package com.didi.common.navigation;

import android.content.Context;
import android.util.Log;

import com.didi.common.map.Map;
import com.didi.common.navigation.adapter.emptyadapter.EmptyNavigation;
import com.didi.common.navigation.core.delegate.Navigation;

/**
 * Holds the navigation built for a map and builds it again when the map's vendor changes.
 */
public class NavigationMapController {

    final Context context;
    final Map map;
    Navigation navigation;

    public NavigationMapController(Context context, Map map, String cacheKey) {
        this.context = context;
        this.map = map;
        // The factory can return null, so navigation gets the empty adapter and is non-null after
        // construction.
        Navigation created = NavigationDelegateFactory.createNavigation(context, map);
        // A vendor the factory does not build (EMPTY) gets the empty adapter, as a null vendor does.
        this.navigation = created != null ? created : new EmptyNavigation(context, map);
        // Registered last, once navigation has been assigned.
        map.addOnVendorChangedListener(new CacheKeyListener(this, cacheKey));
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * Builds the navigation for the map's current vendor; keeps the previous one if none can be built.
     */
    void initNavigation(int type, Navigation previous, String cacheKey) {
        Navigation created = NavigationDelegateFactory.createNavigation(context, map);
        // previous must be non-null when the factory returns null, because the next line calls
        // getType on the result.
        navigation = created != null ? created : previous;
        Log.i("Map", cacheKey + ": navigation type " + type + " -> " + navigation.getType());
    }
}
