// Stand-in for the navigation engine's sensor track state.
package com.didi.hawiinav.core.track.model;

public class SensorState {
    public float speed;
    public float bearing;
}
