/*
 * Base activity with static access to the current activity and a title-bar config that can hide
 * the support action bar. It sends the action bar's home button to a back listener set through
 * TitleBar. Permission results go to the superclass first and then to RuntimePermission. TitleBar
 * is an inner class, so setTitleHasBack writes this activity's title and back listener.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.permission.model.RuntimePermission;

/**
 * 页面基类：当前页面、标题栏，并把运行时权限的结果交给权限模块
 */
public abstract class BaseRawActivity extends AppCompatActivity {

    /**
     * The default config shows the title bar.
     */
    private TitleBarConfig titleBarConfig = new TitleBarConfig.Builder().build();
    private View.OnClickListener backListener;

    public static Activity getTopActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    /**
     * 当前页面，没有时为应用Context
     */
    public static Context getCurrentContext() {
        Activity activity = getTopActivity();
        // Falls back to the application context when no activity is current, so callers must not
        // assume they get an Activity.
        return activity != null ? activity : ContextProviderService.getInstance().getAppContext();
    }

    public TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    /**
     * 标题栏设置，在 setContentView 之前调用
     */
    public void setTitleBarConfig(TitleBarConfig config) {
        titleBarConfig = config;
        ActionBar actionBar = getSupportActionBar();
        // This only hides the bar: setting a config that shows the bar later does not bring it
        // back, and with no support action bar only the config is stored.
        if (actionBar != null && !config.showTitleBar) {
            actionBar.hide();
        }
    }

    public TitleBar getTitleBar() {
        // Each call returns a new object, but all of them act on this activity.
        return new TitleBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && backListener != null) {
            // The listener gets null instead of a view, so it must not use its argument.
            backListener.onClick(null);
            return true;
        }
        // With no back listener, the home item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results are passed on; the permission names are
        // dropped.
        RuntimePermission.onRequestPermissionsResult(requestCode, grantResults);
    }

    public static final class TitleBarConfig {

        /**
         * Package-private so the activity can read it, and fixed once built.
         */
        final boolean showTitleBar;

        private TitleBarConfig(boolean showTitleBar) {
            this.showTitleBar = showTitleBar;
        }

        public static final class Builder {

            private boolean showTitleBar = true;

            public Builder setShowTitleBar(boolean show) {
                showTitleBar = show;
                return this;
            }

            public TitleBarConfig build() {
                return new TitleBarConfig(showTitleBar);
            }
        }
    }

    /**
     * 页面的标题栏
     */
    public final class TitleBar {

        /**
         * 标题与返回按钮，返回时交给 backClickListener
         */
        public void setTitleHasBack(String title, View.OnClickListener backClickListener) {
            setTitle(title);
            // Replaces any earlier back listener; a null listener returns the home button to the
            // default handling.
            backListener = backClickListener;
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
