// Stand-in for the empty navigation adapter, loaded by name; it runs no navigation engine.
package com.didi.common.navigation.adapter.emptyadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.core.delegate.Navigation;

public class EmptyNavigation implements Navigation {
    public final Map map;

    public EmptyNavigation(Context context, Map map) {
        this.map = map;
    }

    @Override
    public int getType() {
        return 2;
    }
}
