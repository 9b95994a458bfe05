package com.didi.sdk.foundation.tools;

/**
 * 同 {@link ResourceUtils}
 */
public final class ResUtils extends ResourceUtils {

    /**
     * The private constructor means the class is used only through what it inherits.
     */
    private ResUtils() {
    }
}
