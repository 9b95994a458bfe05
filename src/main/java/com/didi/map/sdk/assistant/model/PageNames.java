/*
 * String identifiers for pages and report screens, with NONE naming the absence of a page; the
 * constants are plain strings, so comparisons against them need equals rather than ==.
 */
package com.didi.map.sdk.assistant.model;

/**
 * 各页面标识
 */
public class PageNames {
    public final static String MAIN_PAGE = "main_page";
    public final static String NAVI_PAGE = "navi_page";
    public final static String SUG_PAGE = "sug_page";
    public final static String REC_PAGE = "rec_page";
    public final static String SELF_DRIVING_REPORT = "self_driving_report";
    public final static String SELF_NAVIGATION_REPORT = "self_navigation_report";
    public final static String SELF_NAVIGATION_QUICK_SETTINGS = "self_navigation_quicksettings";
    public final static String NONE = "none";
}
