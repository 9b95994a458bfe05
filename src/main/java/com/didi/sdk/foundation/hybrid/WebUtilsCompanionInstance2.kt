package com.didi.sdk.foundation.hybrid

/**
 * A no-argument factory that returns a new WebUtils on every invoke call.
 */
internal object WebUtilsCompanionInstance2 : Function0<WebUtils> {
    override fun invoke(): WebUtils = WebUtils()
}
