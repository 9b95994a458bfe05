package com.didi.sdk.business.view;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 页面基类，提供当前页面
 */
public abstract class BaseRawActivity extends AppCompatActivity {

    public static Activity getTopActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    /**
     * 当前页面，没有时为应用Context
     */
    public static Context getCurrentContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : ContextProviderService.getInstance().getAppContext();
    }
}
