package com.didi.map.sug.business.data;

/**
 * Stand-in for the POI search SDK's place: a name and its coordinates.
 */
public class POI {
    public String name;
    public double lat;
    public double lng;

    @Override
    public String toString() {
        return name + "(" + lat + "," + lng + ")";
    }
}
