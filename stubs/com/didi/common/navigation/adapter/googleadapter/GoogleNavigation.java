// Stand-in for the Google map navigation adapter, loaded by name; it runs no navigation engine.
package com.didi.common.navigation.adapter.googleadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.core.delegate.Navigation;

public class GoogleNavigation implements Navigation {
    public final Map map;

    public GoogleNavigation(Context context, Map map) {
        this.map = map;
    }

    @Override
    public int getType() {
        return 1;
    }
}
