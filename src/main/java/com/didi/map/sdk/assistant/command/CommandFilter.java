/*
 * Decides whether a command string belongs to a fixed set of recognised commands, and groups those
 * strings by area as constants. isKnownCommand returns true for every NaviCommands constant, for
 * the three SuggestCommands constants and for StatusCommands.SHUTDOWN. Any other string gives
 * false, including the remaining StatusCommands values.
 */
package com.didi.map.sdk.assistant.command;

/**
 * 命令过滤器
 */
public class CommandFilter {

    /**
     * The switch compares with String.equals, so matching is exact and case-sensitive; a null
     * command throws NullPointerException from the switch itself instead of returning false.
     */
    public static boolean isKnownCommand(String command) {
        boolean ret = false;
        // All listed labels fall through to one shared branch, so a new constant stays unknown
        // until a case label for it is added here.
        switch (command) {
            case NaviCommands.ETA_FUNC_START:
            case NaviCommands.EDA_FUNC_START:
            case NaviCommands.FUNC_START:
            case NaviCommands.POI_FUNC_START:
            case NaviCommands.FUNC_STOP:
            case NaviCommands.VOICE_ON:
            case NaviCommands.VOICE_OFF:
            case NaviCommands.VOICE_MAX:
            case NaviCommands.VIEW_FULL:
            case NaviCommands.VIEW_PART:
            case NaviCommands.VIEW_SWITCH:
            case NaviCommands.BROADCAST_NEXT:
            case NaviCommands.ROUTE_SWITCH:
            case NaviCommands.POSITION_CORRECT:
            case NaviCommands.TRAFFIC_ON:
            case NaviCommands.TRAFFIC_OFF:
            case NaviCommands.MODE_SWITCH:

            case SuggestCommands.SUG_FUNC_START:
            case SuggestCommands.SUG_EXA_FUNC_START:
            case SuggestCommands.REC_FUNC_START:

            // Example: "shutdown" returns true, while "exception" or "ignore" reaches default and
            // returns false.
            case StatusCommands.SHUTDOWN:
                ret = true;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Values listed in isKnownCommand must stay distinct across all three classes, since duplicate
     * case labels in a String switch do not compile.
     */
    public static class NaviCommands {
        public final static String POI_FUNC_START = "navi_poi_func_start";
        public final static String FUNC_START = "navi_func_start";
        public final static String FUNC_STOP = "navi_func_stop";
        public final static String VOICE_ON = "navi_voice_on";
        public final static String VOICE_OFF = "navi_voice_off";
        public final static String VOICE_MAX = "navi_voice_max";
        public final static String ETA_FUNC_START = "eta_func_start";
        public final static String EDA_FUNC_START = "eda_func_start";
        public final static String VIEW_FULL = "navi_view_full";
        public final static String VIEW_PART = "navi_view_part";
        public final static String VIEW_SWITCH = "navi_view_switch";
        public final static String BROADCAST_NEXT = "navi_broadcast_next";
        public final static String ROUTE_SWITCH = "navi_route_switch";
        public final static String POSITION_CORRECT = "navi_position_correct";
        public final static String TRAFFIC_ON = "navi_traffic_on";
        public final static String TRAFFIC_OFF = "navi_traffic_off";
        public final static String MODE_SWITCH = "navi_mode_switch";
    }

    public static class SuggestCommands {
        public final static String SUG_FUNC_START = "sug_func_start";
        public final static String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public final static String REC_FUNC_START = "rec_func_star";
    }

    public static class StatusCommands {
        public final static String EXCEPTION = "exception";
        public final static String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        public final static String SHUTDOWN = "shutdown";
        public final static String IGNORE = "ignore";
    }
}
