/*
 * Column names for track rows, which also inherit _ID and _COUNT from BaseColumns. Each constant
 * is the literal stored column name, so changing a value changes the schema every reader and
 * writer uses.
 */
package com.peltelin.driver.ordertrack;

import android.provider.BaseColumns;

public interface TrackColumns extends BaseColumns {

    String trackId = "track_id";

    String driverId = "driver_id";
    /**
     * 定位提供者
     */
    String gpsType = "gps_type";
    /**
     * 定位gps获取时间
     */
    String gpsTime = "gps_time";

    /**
     * Stored names are shortened: latitude is stored as lat and longitude as lng.
     */
    String latitude = "lat";

    String longitude = "lng";

    String accuracy = "accuracy";

    String direction = "direction";

    String speed = "speed";

    String uploadId = "upload_id";
    /**
     * 上传标记
     */
    String uploadFlag = "f_upload";

    @Deprecated
    String status = "status";
    /**
     * 附加消息字段
     */
    @Deprecated
    String mapExtraMessageData = "map_extra_message_data";

    /**
     * 方向角数据 y
     */
    String orientationY = "o_y";

    /**
     * 方向角数据 r
     */
    String orientationR = "o_r";

    /**
     * 方向角数据 p
     */
    String orientationP = "o_p";


    /**
     * 加速度数据 x
     */
    String accelX = "ax";

    /**
     * 加速度数据 y
     */
    String accelY = "ay";

    /**
     * 加速度数据 z
     */
    String accelZ = "az";

}
