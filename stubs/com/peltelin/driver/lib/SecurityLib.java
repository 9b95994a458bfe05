package com.peltelin.driver.lib;

import android.content.Context;

/**
 * Stand-in for the app's native security library, which is not part of this build: no native
 * decrypt runs here, so a value is handed back as it was stored.
 */
public final class SecurityLib {

    private SecurityLib() {
    }

    public static String decrypt(Context context, String value) {
        return value;
    }
}
