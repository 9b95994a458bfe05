/*
 * Emptiness check that accepts null; a string of only whitespace does not count as empty.
 */
package com.peltelin.driver.sdk.util;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * null 与空串都算空
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
