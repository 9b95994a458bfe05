/*
 * Alias of ResourceUtils that exists only as a name; nothing can be constructed.
 */
package com.didi.sdk.foundation.tools;

/**
 * 同 {@link ResourceUtils}
 */
public final class ResourceUtil extends ResourceUtils {

    private ResourceUtil() {
    }
}
