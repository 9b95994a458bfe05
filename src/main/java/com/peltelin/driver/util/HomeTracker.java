/*
 * Sends home page analytics events through Omega. Each public method names its event and its
 * key/value pairs, and track turns those pairs into a string map.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页埋点
 */
public final class HomeTracker {

    private HomeTracker() {
    }

    private static void track(String event, Object... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Reads the arguments two at a time and drops a trailing key that has no value. For
        // example, ("type", 3, "extra", null) gives {type=3, extra=null}, because String.valueOf
        // turns the null into text. Keys must be Strings, or the cast throws.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        Omega.getInstance().trackEvent(event, params);
    }

    public static void trackEvent(String event, int type, Object extra) {
        track(event, "type", type, "extra", extra);
    }

    public static void trackEvent(String event, Object trackId) {
        track(event, "track_id", trackId);
    }

    public static void trackPopupClick(String page, Object bannerId) {
        track("home_popup_ck", "page", page, "banner_id", bannerId);
    }

    public static void trackPopupEvent(String event, int type, Object bannerId) {
        track(event, "type", type, "banner_id", bannerId);
    }

    public static void trackClick(String page, Object content) {
        track("home_card_ck", "page", page, "content", content);
    }

    public static void trackShow(String page, Object content) {
        track("home_card_sw", "page", page, "content", content);
    }

    public static void trackPersonalCenterClick() {
        track("home_personal_center_ck");
    }

    public static void trackMsgCenterClick() {
        track("home_msg_center_ck");
    }
}
