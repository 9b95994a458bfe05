/*
 * Returns a new SdCardPermission each time it is invoked as a function.
 */
package com.didi.sdk.foundation.permission.model

internal object SdCardPermissionFactory : () -> SdCardPermission {

    override fun invoke(): SdCardPermission = create()

    fun create() = SdCardPermission()
}
