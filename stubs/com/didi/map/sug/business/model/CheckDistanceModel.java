package com.didi.map.sug.business.model;

/**
 * Stand-in for the POI search SDK's distance-check settings.
 */
public class CheckDistanceModel {
}
