/*
 * Runs the destination settings page against a local backend that serves JSON files from a
 * temporary folder. The page loads its options and destination, takes a new destination from the
 * search page, and saves both. When the destination is near, search shows a distance dialog and
 * keeps its page open. Saving shows a confirm dialog whose checkbox skips the dialog on later
 * saves. The tests confirm tracking events by reading the logs written under one tag.
 */
package com.didi.sdk.business.modesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sug.business.view.SugSearchActivity;
import com.didi.sdk.business.modesettings.dest.DestPresenter;
import com.didi.sdk.business.modesettings.dest.DestView;
import com.peltelin.driver.config.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class DestSettingsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * True when any log line written under the tracking tag starts with the given prefix; the
     * match is on a prefix only.
     */
    private static boolean tracked(String prefix) {
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void destinationIsChosenOnTheSearchPageAndSavedWithTheOption() throws Exception {
        // Each file's path under the folder matches the request path the backend serves it for.
        // The load answer gives the current destination and two filter options, with the first one
        // selected.
        File get = new File(data.getRoot(), "dGetListenMode/index.json");
        get.getParentFile().mkdirs();
        Files.writeString(get.toPath(), "{\"errno\":0,\"data\":{\"dest\":{\"name\":\"望京\"},"
                + "\"filter_order\":[{\"text\":\"顺路优先\",\"selected\":1},{\"text\":\"不限\",\"selected\":0}]}}");
        File set = new File(data.getRoot(), "dSetListenMode/index.json");
        set.getParentFile().mkdirs();
        Files.writeString(set.toPath(), "{\"errno\":0,\"data\":{}}");
        File places = new File(data.getRoot(), "sug/search.json");
        places.getParentFile().mkdirs();
        // Two search results. From the stubbed location set below, the first lies about one
        // kilometre away and the second about nine.
        Files.writeString(places.toPath(), "[{\"name\":\"望京SOHO\",\"lat\":39.996,\"lng\":116.481},"
                + "{\"name\":\"国贸大厦\",\"lat\":39.909,\"lng\":116.461}]");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.990);
        here.setLongitude(116.470);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The search URL is a global setting, so the shipped value is saved here and put back in
        // finally even when the test fails.
        String shipped = AppSettings.get().getString("sug_search_url");
        try (Backend backend = new Backend(data.getRoot())) {
            AppSettings.get().put("sug_search_url", backend.server.baseUrl() + "sug/search");
            DestView page = Robolectric.buildActivity(DestView.class).setup().get();
            TextView dest = page.findViewById(R.id.dest_name);
            RecyclerView list = page.findViewById(R.id.dest_items);
            // Loading is asynchronous; the wait ends once the destination name and both option
            // rows are shown.
            Await.until(() -> "望京".contentEquals(dest.getText()) && list.getChildCount() == 2);
            assertTrue(tracked("kf_orderFilter_page_sw"));
            // Selects the second option; the saved request below shows it as the only selected
            // one.
            list.getChildAt(1).performClick();

            dest.performClick();
            ShadowActivity.IntentForResult search = shadowOf(page).getNextStartedActivityForResult();
            // The destination field opens search for a result, with request code 1001.
            assertEquals(1001, search.requestCode);
            SugSearchActivity sug = Robolectric.buildActivity(SugSearchActivity.class, search.intent).setup().get();
            EditText words = new com.peltelin.driver.util.ViewTreeHelper(sug.getWindow().getDecorView()).findViewByType(EditText.class);
            ListView results = new com.peltelin.driver.util.ViewTreeHelper(sug.getWindow().getDecorView()).findViewByType(ListView.class);
            // Results come from the backend first; typing then filters them locally to the single
            // matching place.
            Await.until(() -> results.getCount() == 2);
            words.setText("望京");
            assertEquals(1, results.getCount());
            shadowOf(results).performItemClick(0);
            // Picking the near place shows the distance dialog and leaves search open.
            assertEquals("目的地在3.0公里内时优先派远单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertFalse("a near place is not taken", sug.isFinishing());
            words.setText("国贸");
            shadowOf(results).performItemClick(0);
            assertTrue(sug.isFinishing());
            // The search result is fed back by hand, because Robolectric does not link the two
            // activities.
            shadowOf(page).receiveResult(search.intent, shadowOf(sug).getResultCode(), shadowOf(sug).getResultIntent());
            assertEquals("国贸大厦", dest.getText().toString());

            page.findViewById(R.id.dest_save).performClick();
            // Idling lets the confirm dialog fragment show before its checkbox is set.
            shadowOf(Looper.getMainLooper()).idle();
            findCheckBox(page.getDialogFragment().requireView()).setChecked(true);
            page.getDialogFragment().requireView().findViewById(R.id.dialog_confirm).performClick();
            Await.until(() -> page.isFinishing());
            String option = "[{\"text\":\"顺路优先\",\"selected\":0},{\"text\":\"不限\",\"selected\":1}]";
            // The request carries the options as JSON with only the second selected, plus the
            // chosen destination.
            assertEquals("/dSetListenMode/index?filter_order=" + option + "&dest=国贸大厦", lastRequest(backend));
            assertTrue(tracked("kf_orderFilter_save_ck"));

            // "不再提醒" is stored: saving goes straight to the request; no destination, no dest.
            page.clearDestination();
            page.findViewById(R.id.dest_save).performClick();
            // Here the wait also covers the request: it ends when a request without a dest
            // parameter arrives.
            Await.until(() -> lastRequest(backend).equals("/dSetListenMode/index?filter_order=" + option));
            assertNull(page.getSupportFragmentManager().findFragmentByTag("dest_confirm"));
        } finally {
            AppSettings.get().put("sug_search_url", shipped);
        }
    }

    /**
     * Returns the latest request path, URL-decoded as UTF-8 so that the JSON and the names compare
     * literally. With no requests yet, get(-1) throws.
     */
    private static String lastRequest(Backend backend) {
        List<String> requests = backend.server.requests();
        return URLDecoder.decode(requests.get(requests.size() - 1), StandardCharsets.UTF_8);
    }

    /**
     * Finds the first CheckBox in the view tree under the given view.
     */
    private static CheckBox findCheckBox(android.view.View view) {
        return new com.peltelin.driver.util.ViewTreeHelper(view).findViewByType(CheckBox.class);
    }

    @Test
    public void preferDistanceDialogAndTrackedEvents() {
        Activity activity = Robolectric.buildActivity(DestView.class).setup().get();
        DestPresenter.Companion.DistanceFilter filter = new DestPresenter.Companion.DistanceFilter();
        // 5000 returns false. The log is cleared after that call, so the tracking checks below
        // only see events from the 1000 call onward.
        assertFalse(filter.onFilterDistance(activity, 5000, 0));
        ShadowLog.clear();
        assertTrue(filter.onFilterDistance(activity, 1000, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("目的地在3.0公里内时优先派远单", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        assertTrue(tracked("kf_direct_route_near_card_sw"));
        // The negative button logs the click event once the main looper has run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracked("kf_direct_route_near_card_ck"));

        // The switch event logs its name followed by a map of the page and the two given values.
        ModeSettingsOmegaUtil.kf_orderFilter_switch_ck("s1", "on");
        assertTrue(tracked("kf_orderFilter_switch_ck {page=mode_settings, switch_id=s1, switch_type=on}"));
    }
}
