package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void imConfigStoresMigratesAndClears() {
        ImConfig config = ImConfig.persist();
        config.clearSession(false);
        config.putString("driver_id", "1234");
        assertEquals("1234", config.getDriverId());
        assertFalse(config.contains("driver_id"));
        assertEquals("1234", config.getString("new_driver_id", null));
        assertEquals(1234L, config.getUid());

        config.putString("k", "v");
        config.putString("k", "");
        assertFalse(config.contains("k"));
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        config.putObject("obj", list);
        assertEquals(list, config.getObject("obj"));

        config.setIndexMenuInfo("menu");
        config.setLogEnable(3);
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
        assertEquals(1, config.getDriverRole());
        config.clearAll();
        assertEquals(2, config.getDriverRole());
    }

    @Test
    public void switchOnCommitsOnTheBackgroundThread() throws Exception {
        JSONObject toggles = AppSettings.get().getJSONObject("toggles");
        toggles.put("driver_preferences_optimization", true);
        try {
            DriverInfoConfig config = DriverInfoConfig.persist();
            config.putString(DriverInfoConfig.carTypeKey, "suv");
            Field executor = PrefsBase.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get();
            assertTrue(config.contains(DriverInfoConfig.carTypeKey));
            assertEquals("suv", config.getCarType());
        } finally {
            toggles.put("driver_preferences_optimization", false);
        }
    }
}
