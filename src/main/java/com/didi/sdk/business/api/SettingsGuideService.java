/*
 * Shows a one-button dialog that tells the user to open the named setting themselves.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * 无法直接打开系统设置时，提示用户自行前往设置
 */
public final class SettingsGuideService {

    private static final SettingsGuideService INSTANCE = new SettingsGuideService();

    private SettingsGuideService() {
    }

    public static SettingsGuideService getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, String name) {
        // name is substituted into the settings_guide string. The button has a null listener, so
        // tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.settings_guide, name))
                .setPositiveButton(R.string.i_know, null)
                .show();
    }
}
