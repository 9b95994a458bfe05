/*
 * Checks the two preference wrappers, ImConfig and DriverInfoConfig, through the shared stores
 * that persist() returns. It covers how the legacy driver id key moves to a new key, how an empty
 * string deletes a key, and how a list round-trips. It also checks what each kind of clear resets,
 * and that the optimization toggle in AppSettings still gives consistent reads. Tests clear first
 * or read only defaults, because stored values may remain from earlier writes.
 */
package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void imConfigStoresMigratesAndClears() {
        ImConfig config = ImConfig.persist();
        // Clearing with false first means the driver id read below can only come from the put that
        // follows.
        config.clearSession(false);
        config.putString("driver_id", "1234");
        assertEquals("1234", config.getDriverId());
        // Reading the legacy "driver_id" key moves it to "new_driver_id": the old key is gone, the
        // value stays "1234", and getUid parses it to 1234L.
        assertFalse(config.contains("driver_id"));
        assertEquals("1234", config.getString("new_driver_id", null));
        assertEquals(1234L, config.getUid());

        config.putString("k", "v");
        // Putting an empty string removes the key instead of storing "".
        config.putString("k", "");
        assertFalse(config.contains("k"));
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        config.putObject("obj", list);
        assertEquals(list, config.getObject("obj"));

        config.setIndexMenuInfo("menu");
        config.setLogEnable(3);
        // After clearSession(true), the menu info is null, the log level is back to 1 although 3
        // was just set, and the driver id reads "0".
        config.clearSession(true);
        assertNull(config.getIndexMenuInfo());
        assertEquals(1, config.getLogEnable());
        assertEquals("0", config.getDriverId());
    }

    @Test
    public void driverInfoConfigDefaultsAndClears() {
        DriverInfoConfig config = DriverInfoConfig.persist();
        assertEquals(DriverInfoConfig.roleDefault, config.getDriverRole());
        config.setInt(DriverInfoConfig.driverRoleKey, 1);
        config.putString(DriverInfoConfig.carTypeKey, "suv");
        assertEquals(1, config.getDriverRole());
        assertEquals("suv", config.getCarType());
        config.clearAll();
        // clearAll puts the role back to 2 and the car type back to an empty string.
        assertEquals(2, config.getDriverRole());
        assertEquals("", config.getCarType());
    }

    @Test
    public void switchOnCommitsOnTheBackgroundThreadBeforeTheNextRead() throws Exception {
        // The toggle lives in the shared settings JSON, so the finally block turns it off again
        // for later tests.
        JSONObject toggles = AppSettings.get().getJSONObject("toggles");
        toggles.put("driver_preferences_optimization", true);
        try {
            ImConfig config = ImConfig.persist();
            config.clearSession(false);
            config.addOidFromPush("o1");
            config.addOidFromPush("o2");
            // Pushed order ids build up in call order, joined by "|".
            assertEquals("o1|o2", config.getOidFromPush());
            config.putString("driver_id", "1234");
            assertEquals("1234", config.getDriverId());
        } finally {
            toggles.put("driver_preferences_optimization", false);
        }
    }
}
