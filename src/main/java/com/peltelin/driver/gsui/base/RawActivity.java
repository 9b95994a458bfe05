package com.peltelin.driver.gsui.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 页面基类，提供当前页面
 */
public abstract class RawActivity extends AppCompatActivity {

    public static Activity getTopActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    public static Activity getCurrentActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }
}
