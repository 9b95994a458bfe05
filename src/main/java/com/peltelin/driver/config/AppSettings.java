/*
 * Lazily parses the settings.json asset into one shared JSON object on the first get call and
 * returns that same object afterwards. The asset is read through ContextHolder's context, under
 * the class lock.
 */
package com.peltelin.driver.config;

import android.content.Context;

import com.peltelin.driver.sdk.log.AppLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import context.ContextHolder;

/**
 * 应用设置文件 assets/settings.json（服务地址、功能开关与实验参数）
 */
public final class AppSettings {

    private static JSONObject settings;

    private AppSettings() {
    }

    public static synchronized JSONObject get() {
        if (settings == null) {
            // Set before reading, so a missing or malformed file leaves an empty object; because
            // the field is then non-null, the file is not read again.
            settings = new JSONObject();
            Context context = ContextHolder.getContext();
            try (InputStream in = context.getAssets().open("settings.json")) {
                settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                AppLog.getInstance().error("settings.json unreadable: " + e);
            }
        }
        return settings;
    }
}
