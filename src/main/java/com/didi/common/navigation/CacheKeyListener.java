/*
 * Vendor-change listener that re-runs a controller's navigation setup with a fixed cache key.
 */
package com.didi.common.navigation;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;

class CacheKeyListener implements Map.OnVendorChangedListener{

        final NavigationMapController controller;
        final String cacheKey;

        CacheKeyListener(NavigationMapController controller, String cacheKey){
            this.controller = controller;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onVendorChanged(MapVendor vendor) {
            // The vendor argument is unused, and controller.navigation must be non-null here
            // because its type is read first.
            controller.initNavigation(controller.navigation.getType(), controller.navigation,cacheKey);
        }

}
