/*
 * Drives the home popup banner end to end under Robolectric: each test writes a banner list into a
 * temporary data folder, starts a local Backend over it, launches MainActivity and waits until the
 * fragment tagged home_popup_banner has a view. The tests then act on the ViewPager pages and
 * advance the shadow main looper's clock by hand, so delayed closes and loads fire at known
 * points. The shared HomeBanner.INSTANCE singleton shows the outcome through findDialog and
 * isSuppressed, and the backend's request log confirms that the tracking URLs were hit.
 */
package com.peltelin.driver.home.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.home.banner.internal.PopupDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import testing.Await;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    /**
     * Each test gets a fresh folder, and backend() fills it, so no test sees another test's banner
     * answer.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Builds a backend that serves the shipped answers plus a popup-banner answer, which wraps the
     * given JSON array as data with errno 0. Every BASE/ in the array becomes the server's base
     * URL, so tracking links such as BASE/track/show reach this local server and appear in its
     * request log.
     */
    private Backend backend(String banners) throws Exception {
        // The shipped answers are copied first, so every other endpoint that MainActivity calls
        // still gets a reply.
        for (File file : Backend.shippedData().listFiles()) {
            Files.copy(file.toPath(), new File(data.getRoot(), file.getName()).toPath());
        }
        Backend backend = new Backend(data.getRoot());
        // This file is written after the copy, so it replaces any shipped popup-banner answer of
        // the same name.
        Files.writeString(new File(data.getRoot(), "dGetPopupBanner.json").toPath(),
                "{\"errno\":0,\"data\":" + banners.replace("BASE/", backend.server.baseUrl()) + "}");
        return backend;
    }

    /**
     * Returns null until the banner fragment has been added under this tag, which is why the waits
     * check for null before calling getView.
     */
    private static PopupDialogFragment popup(MainActivity activity) {
        return (PopupDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("home_popup_banner");
    }

    /**
     * Advances the paused main looper's clock by the given amount and runs every task that falls
     * due, so the tests reach delayed steps without real sleeping.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void imageBannerShowsClicksAndCloses() throws Exception {
        // A real 40 by 20 PNG on disk gives the image loader something it can decode through a
        // file URI, so the drawable actually gets set.
        File image = data.newFile("banner.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first banner has an image, a link, one click tracker and one impression tracker. The
        // second has only ids, yet it still gets a page.
        try (Backend backend = backend("[{\"id\":\"b1\",\"banner_id\":\"9\",\"url\":\"" + image.toURI()
                + "\",\"link_url\":\"https://example.com/act\",\"click_tracking\":[\"BASE/track/click\"],"
                + "\"impression_tracking\":[\"BASE/track/show\"]},{\"id\":\"b2\",\"banner_id\":\"10\"}]")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Await.until(() -> popup(activity) != null && popup(activity).getView() != null);
            idle(10);
            // The impression tracker is requested once the popup has shown.
            Await.until(() -> backend.server.requests().contains("/track/show"));
            PopupDialogFragment popup = popup(activity);
            ViewPager pager = popup.requireView().findViewById(R.id.popup_pager);
            assertEquals(2, pager.getAdapter().getCount());

            // Page 0 is the first banner, the one with the image and the link.
            android.widget.ImageView imageView = pager.getChildAt(0).findViewById(R.id.image_view);
            Await.until(() -> imageView.getDrawable() != null);
            imageView.performClick();
            // Clicking the image starts an activity for link_url and then fires the click tracker.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals("https://example.com/act", opened.getDataString());
            Await.until(() -> backend.server.requests().contains("/track/click"));
            // The dialog is still there straight after the click and goes only once the clock
            // moves on.
            assertNotNull(HomeBanner.INSTANCE.findDialog());
            idle(300);
            assertNull("closes after 300 ms", HomeBanner.INSTANCE.findDialog());
        }
    }

    @Test
    public void severalBannersCloseOneByOneThenDrop() throws Exception {
        try (Backend ignored = backend("[{\"id\":\"a\"},{\"id\":\"b\"}]")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Await.until(() -> popup(activity) != null && popup(activity).getView() != null);
            PopupDialogFragment popup = popup(activity);
            ViewPager pager = popup.requireView().findViewById(R.id.popup_pager);
            // Closing the first of two banners moves the pager to the second page instead of
            // dismissing the dialog.
            pager.getChildAt(0).findViewById(R.id.iv_close).performClick();
            idle(10);
            assertEquals(1, pager.getCurrentItem());
            assertNotNull(HomeBanner.INSTANCE.findDialog());
            // The last attached child is taken as the second page.
            View second = pager.getChildAt(pager.getChildCount() - 1);
            // Clicking the image of the final banner, which has no link, dismisses the whole
            // dialog.
            second.findViewById(R.id.image_view).performClick();
            idle(10);
            assertNull(HomeBanner.INSTANCE.findDialog());
        }
    }

    @Test
    public void webBannerSizesLoadsAndClosesOnError() throws Exception {
        // An h5 banner with ratio 1.5 gets a web page instead of an image.
        try (Backend ignored = backend("[{\"id\":\"w\",\"type\":\"h5\",\"ratio\":1.5,\"url\":\"https://example.com/page\"}]")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Await.until(() -> popup(activity) != null && popup(activity).getView() != null);
            idle(10);
            View page = ((ViewPager) popup(activity).requireView().findViewById(R.id.popup_pager)).getChildAt(0);
            View container = page.findViewById(R.id.web_container);
            // The expected width is the screen width less the margin dimension, and the height is
            // the width times the ratio, truncated. For example, a 480-pixel screen with a
            // 20-pixel margin gives 460 by 690.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels
                    - activity.getResources().getDimensionPixelSize(R.dimen._10_dp);
            assertEquals(width, container.getLayoutParams().width);
            assertEquals((int) (width * 1.5f), container.getLayoutParams().height);
            FusionWebView web = (FusionWebView) ((android.view.ViewGroup) page.findViewById(R.id.layout_web_view)).getChildAt(0);
            // Nothing is loaded yet; the URL is loaded only once 500 ms of clock have passed.
            assertNull(shadowOf(web).getLastLoadedUrl());
            idle(500);
            assertEquals("https://example.com/page", shadowOf((WebView) web).getLastLoadedUrl());
            // Calling the client's onPageFinished directly makes the page count as loaded, so the
            // web layout shows and the loading view is hidden.
            shadowOf((WebView) web).getWebViewClient().onPageFinished(web, "https://example.com/page");
            assertEquals(View.VISIBLE, page.findViewById(R.id.layout_web_view).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.iv_loading).getVisibility());
            // A load error reported to the same client closes the dialog.
            shadowOf((WebView) web).getWebViewClient().onReceivedError(web, -2, "lost", "https://example.com/page");
            idle(10);
            assertNull(HomeBanner.INSTANCE.findDialog());
        }
    }

    @Test
    public void errorAnswersAndRunningOrderResults() throws Exception {
        try (Backend ignored = backend("[{\"id\":\"a\"}]")) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // This test waits on the dialog itself rather than on the fragment view.
            Await.until(() -> HomeBanner.INSTANCE.findDialog() != null);
            HomeBanner.INSTANCE.findDialog().hide();
            BaseNetResponse local = new BaseNetResponse();
            local.setErrmsg(activity.getString(R.string.driver_sdk_local_err_network));
            // The log is cleared so that only Omega events from the callbacks below are counted.
            ShadowLog.clear();
            // An error whose message is the local network-error string leaves the dialog showing
            // and logs no Omega event.
            new BannerRequestCallback().onReceiveError("x", local);
            assertTrue(HomeBanner.INSTANCE.findDialog().isShowing());
            assertTrue(ShadowLog.getLogsForTag("Omega").isEmpty());
            // An error with an empty response logs an Omega event whose message starts with
            // d_swan_popup.
            new BannerRequestCallback().onReceiveError("x", new BaseNetResponse());
            assertTrue(ShadowLog.getLogsForTag("Omega").get(0).msg.startsWith("d_swan_popup"));

            HomeBanner.INSTANCE.setSuppressed(true);
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
            // Broadcasts go through LocalBroadcastManager, and each one is followed by a short
            // idle so the receiver has run before the check. A running-order result of 2 leaves
            // suppression on, while -1 turns it off.
            broadcasts.sendBroadcast(new Intent(MainActivity.ACTION_RUNNING_ORDER_RESULT).putExtra("param_running_order_result", 2));
            idle(10);
            assertTrue(HomeBanner.INSTANCE.isSuppressed());
            broadcasts.sendBroadcast(new Intent(MainActivity.ACTION_RUNNING_ORDER_RESULT).putExtra("param_running_order_result", -1));
            idle(10);
            assertFalse(HomeBanner.INSTANCE.isSuppressed());
        }
    }
}
