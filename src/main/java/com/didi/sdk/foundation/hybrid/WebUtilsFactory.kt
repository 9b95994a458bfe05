/*
 * Acts as a no-argument function that builds a new WebUtils on every call.
 */
package com.didi.sdk.foundation.hybrid

internal object WebUtilsFactory : Function0<WebUtils> {
    override fun invoke(): WebUtils = WebUtils()
}
