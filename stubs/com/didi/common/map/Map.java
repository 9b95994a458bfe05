// Stand-in for the vendor map view abstraction: keeps the vendor it is given and tells its
// listeners when it changes. It draws nothing.
package com.didi.common.map;

import java.util.ArrayList;
import java.util.List;

public class Map {

    public interface OnVendorChangedListener {
        void onVendorChanged(MapVendor vendor);
    }

    private MapVendor vendor;
    private final List<OnVendorChangedListener> listeners = new ArrayList<>();

    public Map(MapVendor vendor) {
        this.vendor = vendor;
    }

    public MapVendor getMapVendor() {
        return vendor;
    }

    public void addOnVendorChangedListener(OnVendorChangedListener listener) {
        listeners.add(listener);
    }

    public void setMapVendor(MapVendor vendor) {
        if (this.vendor == vendor) {
            return;
        }
        this.vendor = vendor;
        for (OnVendorChangedListener listener : new ArrayList<>(listeners)) {
            listener.onVendorChanged(vendor);
        }
    }
}
