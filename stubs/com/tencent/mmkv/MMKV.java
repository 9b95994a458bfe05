package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MMKV, whose native library does not load on this JVM: initialize makes the store's
 * root folder under the app's files and returns its path, as MMKV does.
 */
public final class MMKV {

    private MMKV() {
    }

    public static String initialize(Context context) {
        // Real MMKV also loads its native library here.
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
