/*
 * Collects startup and map timing values for one session into a single map and sends them as one
 * "map_element_show_time" event through Omega. Every method locks the singleton, so calls from
 * different threads run one after another. Each setter keeps only the first value it sees for its
 * keys. setAnnotationUpdate ends by calling report, which fills missing time keys with -1 and
 * tracks the event once. reset clears the map and re-arms reporting for a new session.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiMetrics {
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String launchTypeHot = "hot";
    public static final String launchTypeCold = "cold";

    private static PoiMetrics instance;

    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapVendor = "map_vendor";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String productId = "productid";
    public static final String addProductIdTime = "add_productid_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    public static final String splashStartTime = "splash_start_time";

    /**
     * Values have mixed types: Long for times, Integer for codes, the vendor and the -1
     * placeholders, Double for coordinates, and String for the launch type.
     */
    private Map<String, Object> fields;
    /**
     * Set after the first event is tracked; only reset clears it, so later report calls send
     * nothing.
     */
    private boolean reported = false;

    private PoiMetrics() {
        fields = new HashMap<>();
    }

    /**
     * Lazy singleton; the static synchronized method locks the class, so two threads cannot create
     * two instances.
     */
    public synchronized static PoiMetrics getInstance() {
        if (instance == null) {
            instance = new PoiMetrics();
        }
        return instance;
    }

    /**
     * Logs every call through LogUtils, but stores only the first time for a key, checked with
     * containsKey; any key string is accepted.
     */
    public synchronized void markTime(String key) {
        long nowTime = System.currentTimeMillis();
        LogUtils.printf("Track", "%s=%s", key, nowTime);
        if (!fields.containsKey(key)) {
            fields.put(key, nowTime);
        }
    }

    public synchronized void checkFields() {
        if (fields == null) {
            return;
        }
    }

    public synchronized void markLaunchType(String value) {
        // The launch type and its time are written together, so the first call wins; a later "hot"
        // after "cold" is ignored.
        if (fields.get(appLaunchType) == null) {
            fields.put(appLaunchType, value);
            fields.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapCreate() {
        if (fields.get(mapCreateTime) == null) {
            fields.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialize() {
        if (fields.get(mapInitializeTime) == null) {
            fields.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (fields.get(mapShowTime) == null) {
            fields.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The vendor is stored as an Integer, with no time attached.
     */
    public synchronized void setMapVendor(int value) {
        if (fields.get(mapVendor) == null) {
            fields.put(mapVendor, value);
        }
    }

    /**
     * Only the longitude key is checked, and report never fills it, so this call still replaces a
     * -1 that report put under locFirstShowTime.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (fields.get(locFirstShowLng) == null) {
            fields.put(locFirstShowLng, lng);
            fields.put(locFirstShowLat, lat);
            fields.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The caller supplies the timestamp here instead of the current time.
     */
    public synchronized void setPinRequest(double lng, double lat, long timeStamp) {
        if (fields.get(pinRequestLng) == null) {
            fields.put(pinRequestLng, lng);
            fields.put(pinRequestLat, lat);
            fields.put(pinRequestTime, timeStamp);
        }
    }

    public synchronized void setPinResponse(double lng, double lat, int state, long timeStamp) {
        if (fields.get(pinResponseLng) == null) {
            fields.put(pinResponseLng, lng);
            fields.put(pinResponseLat, lat);
            fields.put(pinResponseState, state);
            fields.put(pinResponseTime, timeStamp);
        }
    }

    /**
     * Stores lat before lng even though the parameters come in lng, lat order; only the latitude
     * key guards the pair.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (fields.get(pinResultLat1) == null) {
            fields.put(pinResultLat1, lat);
            fields.put(pinResultLng1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (fields.get(pinResultLat2) == null) {
            fields.put(pinResultLat2, lat);
            fields.put(pinResultLng2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (fields.get(pinResultLat3) == null) {
            fields.put(pinResultLat3, lat);
            fields.put(pinResultLng3, lng);
        }
    }

    /**
     * Unlike the other setters, this one always ends by calling report, even when the annotation
     * values were already recorded, so its first call sends the event.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long timeStamp) {
        if (fields.get(annotationUpdateLng) == null) {
            fields.put(annotationUpdateLng, lng);
            fields.put(annotationUpdateLat, lat);
            fields.put(annotationUpdateTime, timeStamp);
        }
        report();
    }

    /**
     * The guard is the product id key, so the first real id replaces any -1 that an earlier report
     * left under addProductIdTime.
     */
    public synchronized void setProductId(int value) {
        if (fields.get(productId) == null) {
            fields.put(productId, value);
            fields.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocFirstError(int code) {
        if (fields.get(locFirstErrCode) == null) {
            fields.put(locFirstErrCode, code);
            fields.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocationPoiResponse(int code) {
        if (fields.get(locationPoiResponseCode) == null) {
            fields.put(locationPoiResponseCode, code);
            fields.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears every value and re-arms report, so the next annotation update sends a fresh event.
     */
    public synchronized void reset() {
        fields.clear();
        reported = false;
    }

    /**
     * Fills absent time keys with -1 before the event is built, so every tracked event carries
     * those keys. The placeholders stay in the map. markMapCreate, markMapInitialize and
     * markMapShow check the same keys they write, and markTime checks internalMapInitializedTime
     * the same way, so after a report none of them records a value. Setters guarded by a
     * coordinate or code key still overwrite their -1 time.
     */
    public synchronized void report() {

        // For example, if the map was created at 1000 but never shown, the event carries
        // map_create_time 1000 and map_show_time -1.
        if (fields.get(mapCreateTime) == null) {
            fields.put(mapCreateTime, -1);
        }
        if (fields.get(mapInitializeTime) == null) {
            fields.put(mapInitializeTime, -1);
        }
        if (fields.get(locFirstShowTime) == null) {
            fields.put(locFirstShowTime, -1);
        }
        if (fields.get(mapShowTime) == null) {
            fields.put(mapShowTime, -1);
        }
        if (fields.get(pinRequestTime) == null) {
            fields.put(pinRequestTime, -1);
        }
        if (fields.get(pinResponseTime) == null) {
            fields.put(pinResponseTime, -1);
        }
        if (fields.get(annotationUpdateTime) == null) {
            fields.put(annotationUpdateTime, -1);
        }
        if (fields.get(addProductIdTime) == null) {
            fields.put(addProductIdTime, -1);
        }
        if (fields.get(locFirstErrTime) == null) {
            fields.put(locFirstErrTime, -1);
        }
        if (fields.get(internalMapInitializedTime) == null) {
            fields.put(internalMapInitializedTime, -1);
        }

        // Placeholders are added on every call, but the event is tracked only once until reset;
        // putAllAttrs sends the whole map, including keys set through markTime.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(fields);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
