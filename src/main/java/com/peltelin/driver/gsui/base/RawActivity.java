/*
 * Base activity for app pages; getCurrentActivity exposes the base class's top activity through a
 * static call.
 */
package com.peltelin.driver.gsui.base;

import android.app.Activity;

import com.didi.sdk.business.view.BaseRawActivity;

/**
 * 应用页面基类
 */
public abstract class RawActivity extends BaseRawActivity {

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }
}
