package com.didi.sdk.business.modesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.modesettings.dest.DestPresenter;
import com.didi.sdk.business.modesettings.dest.DestView;
import com.didi.sdk.business.modesettings.model.RealItems;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class DestSettingsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private static boolean tracked(String prefix) {
        return ShadowLog.getLogsForTag("Omega").stream().anyMatch(l -> l.msg.startsWith(prefix));
    }

    @Test
    public void destinationPageReadsChoosesAndSaves() throws Exception {
        File get = new File(data.getRoot(), "dGetListenMode/index.json");
        get.getParentFile().mkdirs();
        Files.writeString(get.toPath(), "{\"errno\":0,\"data\":{\"dest\":{\"name\":\"望京\"},"
                + "\"filter_order\":[{\"text\":\"顺路优先\",\"selected\":1},{\"text\":\"不限\",\"selected\":0}]}}");
        File set = new File(data.getRoot(), "dSetListenMode/index.json");
        set.getParentFile().mkdirs();
        Files.writeString(set.toPath(), "{\"errno\":0,\"data\":{}}");
        try (Backend backend = new Backend(data.getRoot())) {
            DestView page = Robolectric.buildActivity(DestView.class).setup().get();
            TextView dest = page.findViewById(R.id.dest_name);
            RecyclerView list = page.findViewById(R.id.dest_items);
            Await.until(() -> "望京".contentEquals(dest.getText()) && list.getChildCount() == 2);
            assertTrue(tracked("kf_orderFilter_page_sw"));

            list.getChildAt(1).performClick();
            DestAdapterItems items = new DestAdapterItems(list);
            assertEquals(0, items.selected(0));
            assertEquals(1, items.selected(1));

            MapServiceProvider.Poi poi = new MapServiceProvider.Poi();
            poi.name = "国贸";
            page.presenter.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra(ModeSettings.EXTRA_POI, poi));
            assertEquals("国贸", dest.getText().toString());

            page.findViewById(R.id.dest_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            findCheckBox(page.getDialogFragment().requireView()).setChecked(true);
            page.getDialogFragment().requireView().findViewById(R.id.dialog_confirm).performClick();
            assertTrue(page.getSharedPreferences(DestView.STORE, Context.MODE_PRIVATE).getBoolean("dest_no_remind", false));
            Await.until(() -> page.isFinishing());
            assertTrue(backend.server.requests().stream().anyMatch(r -> r.startsWith("/dSetListenMode/index?dest=")));
            assertTrue(tracked("kf_orderFilter_save_ck"));
        }
    }

    private static CheckBox findCheckBox(android.view.View view) {
        return new com.peltelin.driver.util.ViewTreeHelper(view).findViewByType(CheckBox.class);
    }

    /**
     * The selection state of the page's items.
     */
    private static final class DestAdapterItems {
        private final RecyclerView list;

        DestAdapterItems(RecyclerView list) {
            this.list = list;
        }

        int selected(int position) {
            return ((RealItems.IsDirect) ((com.didi.sdk.business.modesettings.dest.DestAdapter) list.getAdapter())
                    .getItems().get(position)).getSelected();
        }
    }

    @Test
    public void preferDistanceDialogAndTrackedEvents() {
        Activity activity = Robolectric.buildActivity(DestView.class).setup().get();
        DestPresenter.Companion.DistanceFilter filter = new DestPresenter.Companion.DistanceFilter();
        assertFalse(filter.onFilterDistance(activity, 5000, 0));
        ShadowLog.clear();
        assertTrue(filter.onFilterDistance(activity, 1000, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("目的地在3.0公里内时优先派远单", shadowOf(dialog).getMessage().toString());
        assertTrue(tracked("kf_direct_route_near_card_sw"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracked("kf_direct_route_near_card_ck"));

        ModeSettingsOmegaUtil.kf_orderFilter_switch_ck("s1", "on");
        assertTrue(tracked("kf_orderFilter_switch_ck {page=mode_settings, switch_id=s1, switch_type=on}"));
    }
}
