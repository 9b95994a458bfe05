/*
 * Checks that feature toggles and their parameters are read from the toggles object in
 * AppSettings. The test edits that object in place and restores it afterwards.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.config.AppSettings;
import com.peltelin.driver.config.FeatureSwitch;
import com.peltelin.driver.upload.LocationReportApollos;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TogglesTest {

    @Test
    public void togglesAndParamsComeFromTheSettings() throws Exception {
        // Edits to this object show up in the readers below, as the assertions after each put
        // show.
        JSONObject toggles = AppSettings.get().getJSONObject("toggles");
        assertFalse(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO));
        assertFalse(FeatureSwitch.getInstance().isEnabled("driver_preferences_optimization"));
        // With no usable parameter, the maximum location age is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());

        // The shipped entry is saved so that finally can put it back for other tests.
        Object shipped = toggles.get(LocationReportApollos.HHDRIVER_LOCATION_REPORT_VALIDATE);
        toggles.put(ApolloUtils.UPDATE_APOLLO, true);
        // An allowed toggle whose params.loc_age_v2 is 600 gives a maximum age of 600.
        toggles.put(LocationReportApollos.HHDRIVER_LOCATION_REPORT_VALIDATE,
                new JSONObject("{\"allow\":true,\"params\":{\"loc_age_v2\":600}}"));
        try {
            assertTrue(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO));
            assertEquals(600, LocationReportApollos.getMaxLocAgeInSeconds());
            // An allowed toggle without params falls back to Integer.MAX_VALUE.
            toggles.put(LocationReportApollos.HHDRIVER_LOCATION_REPORT_VALIDATE, new JSONObject("{\"allow\":true}"));
            assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());
        } finally {
            toggles.remove(ApolloUtils.UPDATE_APOLLO);
            toggles.put(LocationReportApollos.HHDRIVER_LOCATION_REPORT_VALIDATE, shipped);
        }
    }
}
