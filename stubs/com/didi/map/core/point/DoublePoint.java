// Stand-in for the map engine's point in double precision.
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;
}
