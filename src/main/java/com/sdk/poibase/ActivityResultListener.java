package com.sdk.poibase;

import android.app.Activity;

/**
 * Lets the host pass activity results on, with the activity they arrived in.
 */
public interface ActivityResultListener {
    /**
     * ActivityResult事件监听接口
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param activity activity
     */
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
