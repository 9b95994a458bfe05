// Stand-in for the navigation engine's sensor track state; the project only passes it on.
package com.didi.hawiinav.core.track.model;

public class SensorState {
}
