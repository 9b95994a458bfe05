/*
 * Returns a new PhoneInfoPermission each time it is invoked as a function.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionFactory : () -> PhoneInfoPermission {

    override fun invoke(): PhoneInfoPermission = create()

    fun create() = PhoneInfoPermission()
}
