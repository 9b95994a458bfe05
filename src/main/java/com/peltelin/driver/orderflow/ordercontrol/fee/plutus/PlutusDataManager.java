/*
 * Singleton that keeps the latest pricing data string for each order id in a concurrent map, so
 * callers on different threads can update it.
 */
package com.peltelin.driver.orderflow.ordercontrol.fee.plutus;

import com.peltelin.driver.sdk.log.AppLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订单计价数据，按订单保存最近一次
 */
public final class PlutusDataManager {

    private static final PlutusDataManager INSTANCE = new PlutusDataManager();

    private final Map<String, String> plutusData = new ConcurrentHashMap<>();

    private PlutusDataManager() {
    }

    public static PlutusDataManager getInstance() {
        return INSTANCE;
    }

    public void handlePlutusData(String orderId, String data) {
        // Null order ids and null or empty data are ignored. This also keeps nulls out of the
        // ConcurrentHashMap, which rejects them.
        if (orderId == null || data == null || data.isEmpty()) {
            return;
        }
        // A later call for the same order replaces the earlier data.
        plutusData.put(orderId, data);
        AppLog.getInstance().log("plutus data of " + orderId + ": " + data);
    }
}
