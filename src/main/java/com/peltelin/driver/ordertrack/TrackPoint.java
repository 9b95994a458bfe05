/*
 * Holds one track sample, created only through TrackPointBuilder because the constructor is
 * private. The builder collects fields with chained setters, build copies them into a new point,
 * and toBuilder seeds a fresh builder from an existing point to make edited copies. Two setters
 * normalize input: setTime replaces non-positive times with the current clock, and setStatus
 * replaces null or empty status with DEFAULT_VALUE. Because the builder's status starts at
 * DEFAULT_VALUE and is otherwise set only through setStatus or copied from a point, every built
 * point has a non-empty status. toString renders a compact comma-separated line for logging.
 */
package com.peltelin.driver.ordertrack;

import android.text.TextUtils;

import com.peltelin.driver.sdk.util.Constants;
import com.peltelin.driver.sdk.util.TimeUtils;

public final class TrackPoint {

    public static final String DEFAULT_VALUE = "-1";

    /**
     * This is the only non-final field, so the record id can be reassigned on an existing point.
     */
    public long recordId;
    public final String trackId;

    // 定位类型
    public final String locType;
    public final double latitude;
    public final double longitude;
    //	单位为毫秒
    public final long time;
    public final double speed;
    public final double accuracy;
    public final double direction;

    public final float azimuth;
    public final float orientationY;
    public final float orientationR;
    public final float orientationP;
    public final float heading;
    public final float altitude;

    public final String status;
    public final int sequence;

    public final int satelliteCount;
    /**
     * The array reference is copied, not the bytes, so changes to the caller's array show up in
     * this point and in any copies made through toBuilder.
     */
    public final byte[] rawData;

    /**
     * Copies each builder field without further checks. A builder whose setTime was never called
     * therefore yields time 0, and an unset locType or trackId stays null.
     */
    private TrackPoint(TrackPointBuilder builder) {
        this.recordId = builder.recordId;
        this.trackId = builder.trackId;
        this.locType = builder.locType;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.time = builder.time;
        this.speed = builder.speed;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.azimuth = builder.azimuth;
        this.orientationY = builder.orientationY;
        this.orientationR = builder.orientationR;
        this.orientationP = builder.orientationP;
        this.altitude = builder.altitude;
        this.heading = builder.heading;
        this.status = builder.status;
        this.sequence = builder.sequence;
        this.satelliteCount = builder.satelliteCount;
        this.rawData = builder.rawData;
    }

    /**
     * Each call returns a new builder, and changing it leaves this point untouched except for the
     * shared rawData array.
     */
    public TrackPointBuilder toBuilder() {
        return new TrackPointBuilder(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Divides time by Constants.MILLIS_PER_SECOND using long division, so fractional seconds
        // are dropped. trackId, recordId, status, sequence, satelliteCount and rawData are not
        // printed.
        sb.append(this.time / Constants.MILLIS_PER_SECOND)
                .append(',')
                .append(this.latitude)
                .append(',')
                .append(this.longitude)
                .append(",spd=")
                .append(this.speed)
                .append(",accuracy=")
                .append(this.accuracy)
                .append(",loc_type=")
                .append(this.locType)
                .append(",dir=")
                .append(this.direction)
                .append(',')

                .append(this.azimuth)
                .append('|')
                .append(this.orientationY)
                .append('|')
                .append(this.orientationR)
                .append(',')
                .append(this.orientationP)
                .append('|')
                .append(this.heading)
                .append('|')
                .append(this.altitude);
        return sb.toString();
    }

    public static class TrackPointBuilder {
        private long recordId;
        private String trackId;
        private String locType;
        private double latitude;
        private double longitude;
        private long time;
        private double speed;
        private double accuracy;
        private double direction;

        private float azimuth;
        private float orientationY;
        private float orientationR;
        private float orientationP;
        private float heading;
        private float altitude;

        /**
         * This default matches what setStatus stores for empty input, so a point built without
         * setStatus and one given "" end up with the same status.
         */
        private String status = DEFAULT_VALUE;
        private int sequence;

        private int satelliteCount;
        private byte[] rawData;

        public TrackPointBuilder() {
        }

        /**
         * Used only by toBuilder. It assigns status directly, bypassing setStatus, which is
         * harmless because a point's status is already non-empty.
         */
        private TrackPointBuilder(TrackPoint trackPoint) {
            recordId = trackPoint.recordId;
            trackId = trackPoint.trackId;
            locType = trackPoint.locType;
            latitude = trackPoint.latitude;
            longitude = trackPoint.longitude;
            time = trackPoint.time;
            speed = trackPoint.speed;
            accuracy = trackPoint.accuracy;
            direction = trackPoint.direction;

            azimuth = trackPoint.azimuth;
            orientationY = trackPoint.orientationY;
            orientationR = trackPoint.orientationR;
            orientationP = trackPoint.orientationP;
            heading = trackPoint.heading;
            altitude = trackPoint.altitude;

            status = trackPoint.status;
            sequence = trackPoint.sequence;
            satelliteCount = trackPoint.satelliteCount;
            rawData = trackPoint.rawData;
        }

        public TrackPointBuilder setRecordId(long recordId) {
            this.recordId = recordId;
            return this;
        }

        public TrackPointBuilder setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public TrackPointBuilder setLocType(String locType) {
            this.locType = locType;
            return this;
        }

        public TrackPointBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public TrackPointBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        // 非正值时取当前时间
        public TrackPointBuilder setTime(long time) {
            // For example, setTime(0) or setTime(-5) stores the current millis, while setTime(42)
            // keeps 42.
            this.time = time > 0 ? time : TimeUtils.getCurrentMillis();
            return this;
        }

        public TrackPointBuilder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public TrackPointBuilder setAccuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public TrackPointBuilder setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public TrackPointBuilder setAzimuth(float azimuth) {
            this.azimuth = azimuth;
            return this;
        }

        public TrackPointBuilder setOrientationY(float orientationY) {
            this.orientationY = orientationY;
            return this;
        }

        public TrackPointBuilder setOrientationR(float orientationR) {
            this.orientationR = orientationR;
            return this;
        }

        public TrackPointBuilder setOrientationP(float orientationP) {
            this.orientationP = orientationP;
            return this;
        }

        public TrackPointBuilder setHeading(float heading) {
            this.heading = heading;
            return this;
        }

        public TrackPointBuilder setAltitude(float altitude) {
            this.altitude = altitude;
            return this;
        }

        public TrackPointBuilder setStatus(String status) {
            // TextUtils.isEmpty treats both null and "" as empty, so either becomes "-1".
            // Whitespace-only strings are kept as given.
            this.status = TextUtils.isEmpty(status) ? DEFAULT_VALUE : status;
            return this;
        }

        public TrackPointBuilder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public TrackPointBuilder setSatelliteCount(int satelliteCount) {
            this.satelliteCount = satelliteCount;
            return this;
        }

        public TrackPointBuilder setRawData(byte[] rawData) {
            this.rawData = rawData;
            return this;
        }

        /**
         * Each call creates a new point from the builder's current state, so one builder can
         * produce several points with different tweaks.
         */
        public TrackPoint build() {
            return new TrackPoint(this);
        }
    }
}
