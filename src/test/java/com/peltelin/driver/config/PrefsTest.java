package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void imConfigStoresMigratesAndClears() {
        SharedPreferences file = RuntimeEnvironment.getApplication()
                .getSharedPreferences("imconfig", Context.MODE_PRIVATE);
        file.edit().putString("driver_id", "1234").commit();
        ImConfig config = ImConfig.persist();
        assertEquals("1234", config.getDriverId());
        assertFalse(file.contains("driver_id"));
        assertEquals("1234", file.getString("new_driver_id", null));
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
        Field toggles = FeatureSwitch.class.getDeclaredField("toggles");
        toggles.setAccessible(true);
        Object shipped = toggles.get(FeatureSwitch.getInstance());
        toggles.set(FeatureSwitch.getInstance(), new JSONObject("{\"driver_preferences_optimization\":true}"));
        try {
            DriverInfoConfig config = DriverInfoConfig.persist();
            config.putString(DriverInfoConfig.carTypeKey, "suv");
            Field executor = PrefsBase.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get();
            assertTrue(config.contains(DriverInfoConfig.carTypeKey));
            assertEquals("suv", config.getCarType());
        } finally {
            toggles.set(FeatureSwitch.getInstance(), shipped);
        }
    }
}
