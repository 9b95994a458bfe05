/*
 * Alias of ResourceUtils: the private constructor blocks instances, and the inherited static
 * methods are reached through this name.
 */
package com.didi.sdk.foundation.tools;

/**
 * 同 {@link ResourceUtils}
 */
public final class ResourceHelper extends ResourceUtils {

    private ResourceHelper() {
    }
}
