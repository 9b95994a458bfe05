package com.peltelin.driver.gsui.orderflow.common.component.bottombar.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class BraceSplitter {
    private BraceSplitter() {
    }

    /**
     * Splits "prefix{content}" into prefix and content; without braces the first two
     * characters and the rest are returned, or the whole text and null if it is shorter.
     */
    @Nullable
    public static String[] split(String str) {
        // Empty or null input yields null instead of an array, so callers must null-check before
        // indexing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String[] result = new String[2];

        int start = str.indexOf("{");
        int end = str.indexOf("}");
        // Uses the first "{" and first "}" only, so "ab}{cd}" falls to the fallback because the
        // close precedes the open.
        if (start != -1 && end != -1 && start < end) {
            result[0] = str.substring(0, start);
            // For "Fee{12.5}" this gives "Fee" and "12.5"; any text after the first "}" is
            // dropped.
            result[1] = str.substring(start + 1, end);
        } else {
            try {
                result[0] = str.substring(0, 2);
                result[1] = str.substring(2);
            } catch (Exception e) {
                result[0] = str;
                result[1] = null;
            }
        }
        return result;
    }
}
