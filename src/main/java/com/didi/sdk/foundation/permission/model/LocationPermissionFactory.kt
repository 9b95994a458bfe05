/*
 * Returns a fresh LocationPermission each time it is invoked as a function.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionFactory : () -> LocationPermission {

    override fun invoke(): LocationPermission = create()

    fun create() = LocationPermission()
}
