/*
 * Checks that the privacy page's URL handler claims openbrowse links and opens the decoded uri
 * parameter in an external viewer, while declining everything else.
 */
package com.peltelin.driver.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyProtocolManagerTest {

    @Test
    public void openbrowseLinksOpenTheirUriInABrowser() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyProtocolManager.WebHandler handler = PrivacyProtocolManager.INSTANCE.getWebHandler();
        // The uri query value is URL-decoded, so %3A%2F%2F becomes :// in the started intent.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://page?uri=https%3A%2F%2Fexample.com%2Fterms"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/terms", intent.getDataString());
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        assertFalse(handler.handleUrlLoading(app, "https://example.com/terms"));
        assertFalse(handler.handleUrlLoading(app, "openbrowse://page"));
        // Neither the plain https link nor the openbrowse link without a uri starts anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
