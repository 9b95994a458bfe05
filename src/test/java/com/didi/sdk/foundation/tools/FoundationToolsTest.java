/*
 * Covers small helpers: reading resources and parsing colours, bringing the app to the foreground,
 * dimming behind the loading dialog, tearing down web views, and binding tag views. Each test
 * builds its inputs on the Robolectric application and checks what can be observed: returned
 * values, window flags, view parents, log entries and view text.
 */
package com.didi.sdk.foundation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils;
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory;
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;
import com.didi.sdk.tools.widgets.tag.ITag;
import com.peltelin.driver.R;
import com.peltelin.driver.ui.tag.CustomTagAdapter;
import com.peltelin.driver.ui.tag.TagView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void extensionHelpersReadResourcesAndParse() {
        ExtFunctionUtil util = new ExtFunctionUtil();
        // Resource id 0 gives an empty string rather than throwing, and format arguments are
        // passed through, so 3 and 5 fill the date pattern to give "3月5日".
        assertEquals("司机端", util.getAsString(R.string.app_name));
        assertEquals("", util.getAsString(0));
        assertEquals("3月5日", util.getAsString(R.string.driver_sdk_date_format, 3, 5));
        // A string that cannot be parsed, or null, falls back to the given default, here 7.
        assertEquals(Color.RED, util.parseAsColor("#ff0000", 0));
        assertEquals(7, util.parseAsColor("red-ish", 7));
        assertEquals(7, util.parseAsColor(null, 7));
        // The expected value truncates density times dp with an int cast, so a density of 1.5
        // gives 15 for 10 dp.
        assertEquals((int) (10 * app.getResources().getDisplayMetrics().density), util.dp2px(10));
    }

    @Test
    public void bringAppForegroundOnlyWhenInBackground() {
        // The shadow ActivityManager reports only this one process, so its importance decides
        // whether the app counts as being in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        AppUtil.bringAppForegroundIfNot();
        // In the foreground nothing is logged under "Logger"; once the process is cached an
        // attempt is made, and the first entry under that tag records that it failed.
        assertTrue(ShadowLog.getLogsForTag("Logger").isEmpty());
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        AppUtil.bringAppForegroundIfNot();
        assertEquals("bringActivityToFront fail", ShadowLog.getLogsForTag("Logger").get(0).msg);
    }

    @Test
    public void loadingDialogDimsOnlyWhenAsked() {
        KfLoadingDialog dim = new DefaultKfLoadingDialogFactory().create(app, true);
        KfLoadingDialog plain = new DefaultKfLoadingDialogFactory().create(app, false);
        // Only the dialog created with true carries FLAG_DIM_BEHIND in its window attributes.
        assertTrue((dim.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertEquals(0, plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Test
    public void webViewsAreDetachedAndDestroyed() {
        FrameLayout parent = new FrameLayout(app);
        WebView webView = new WebView(app);
        parent.addView(webView);
        // destroyWebView detaches the view from its parent and returns true, while a null view
        // returns false instead of throwing.
        assertTrue(WebViewUtils.destroyWebView(webView));
        assertNull(webView.getParent());
        assertFalse(WebViewUtils.destroyWebView(null));
        // The hybrid container view goes through its own method, which also reports true.
        assertTrue(WebViewUtils.destroyFusionWebView(new FusionWebView(app)));
    }

    @Test
    public void tagAdapterBindsTagViews() {
        CustomTagAdapter adapter = new CustomTagAdapter();
        // onCreateView returns a TagView, and onBind copies the tag's text into it; the tag can be
        // a lambda, so ITag has a single abstract method.
        TextView view = (TextView) adapter.onCreateView(new FrameLayout(app));
        assertTrue(view instanceof TagView);
        ITag tag = () -> "快车";
        adapter.onBind(view, tag);
        assertEquals("快车", view.getText().toString());
    }
}
