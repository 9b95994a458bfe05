/*
 * Eagerly created singleton that reads app facts from resources, the application info and the app
 * settings. Missing settings keys fall back to optString's defaults.
 */
package com.didi.sdk.business.api;

import android.content.pm.ApplicationInfo;

import com.peltelin.driver.R;

/**
 * 应用信息
 */
public final class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        // Read from the app context on each call, so it follows the current locale.
        return ContextProviderService.getInstance().getAppContext().getString(R.string.app_name);
    }

    /**
     * 平台类型、访问密钥、公司与应用市场渠道，取自应用设置文件
     */
    public String getPlatformType() {
        // A missing key gives "0".
        return com.peltelin.driver.config.AppSettings.get().optString("platform_type", "0");
    }

    public String getAccessKeyId() {
        return com.peltelin.driver.config.AppSettings.get().optString("access_key_id");
    }

    public String getCompanyId() {
        return com.peltelin.driver.config.AppSettings.get().optString("company_id");
    }

    public String getAppMarketChannel() {
        return com.peltelin.driver.config.AppSettings.get().optString("channel");
    }

    public int getTextCursorColor() {
        // Uses the highlight color, so changing that resource changes both.
        return getHighlightColor();
    }

    /**
     * 是否可调试的构建
     */
    public boolean isDebug() {
        // Masks the FLAG_DEBUGGABLE bit of the app's flags; a nonzero result means the build is
        // debuggable.
        return (ContextProviderService.getInstance().getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 富文本高亮色
     */
    public int getHighlightColor() {
        // Context.getColor needs API 23 and throws if the resource is missing.
        return ContextProviderService.getInstance().getAppContext().getColor(R.color.highlight);
    }
}
