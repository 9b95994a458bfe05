package com.didi.hawiinav.accessor;

/**
 * One navigation run, from its start to its end.
 */
public class NavSession {
}
