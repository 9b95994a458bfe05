package com.didi.map.sug.business.data;

import java.io.Serializable;

/**
 * Stand-in for the POI search SDK's place: a name and its coordinates.
 */
public class POI implements Serializable {
    public String name;
    public double lat;
    public double lng;

    @Override
    public String toString() {
        return name + "(" + lat + "," + lng + ")";
    }
}
