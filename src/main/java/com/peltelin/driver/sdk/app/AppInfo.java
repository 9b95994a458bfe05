/*
 * Static helpers for the app version, read from the package manager, and for the channel, read
 * from the app settings.
 */
package com.peltelin.driver.sdk.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.peltelin.driver.config.AppSettings;

import context.ContextHolder;

/**
 * 应用版本与渠道
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppVersion() {
        Context context = ContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package lookup throws.
            return "";
        }
    }

    /**
     * 渠道取自应用设置文件的 "channel"
     */
    public static String getChannel() {
        return AppSettings.get().optString("channel");
    }
}
