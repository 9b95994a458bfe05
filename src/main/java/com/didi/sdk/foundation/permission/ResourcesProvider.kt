/*
 * Makes the application's Resources obtainable through plain function-call syntax.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal object ResourcesProvider : () -> Resources {

    override fun invoke(): Resources = resources

    /**
     * No backing field, so each invoke fetches resources from the app context anew.
     */
    private val resources
        get() = ContextProviderService.getInstance().appContext.resources

}
