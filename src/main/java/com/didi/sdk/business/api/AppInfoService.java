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
        return ContextProviderService.getInstance().getAppContext().getString(R.string.app_name);
    }

    /**
     * 是否可调试的构建
     */
    public boolean isDebug() {
        return (ContextProviderService.getInstance().getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 是否开启开发检查，与 isDebug 相同
     */
    public boolean isEnabled() {
        return isDebug();
    }

    /**
     * 富文本高亮色
     */
    public int getHighlightColor() {
        return ContextProviderService.getInstance().getAppContext().getColor(R.color.highlight);
    }
}
