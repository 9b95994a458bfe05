// Stand-in for the map engine's position holder.
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

public final class Position {

    public static class PositionHolder {
        private double latitude;
        private double longitude;

        public void setPosition(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setPosition(LatLng position) {
            setPosition(position.latitude, position.longitude);
        }

        public boolean isSamePosition(LatLng position) {
            return latitude == position.latitude && longitude == position.longitude;
        }

        public LatLng getPosition() {
            return new LatLng(latitude, longitude);
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
