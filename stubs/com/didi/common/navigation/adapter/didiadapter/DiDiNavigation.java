// Stand-in for the vendor map navigation adapter, loaded by name; it runs no navigation engine.
package com.didi.common.navigation.adapter.didiadapter;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.navigation.core.delegate.Navigation;

public class DiDiNavigation implements Navigation {
    public final Map map;

    public DiDiNavigation(Context context) {
        this(context, null);
    }

    public DiDiNavigation(Context context, Map map) {
        this.map = map;
    }

    @Override
    public int getType() {
        return 0;
    }
}
