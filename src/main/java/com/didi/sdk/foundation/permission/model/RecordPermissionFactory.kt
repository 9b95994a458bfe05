/*
 * Returns a new RecordPermission each time it is invoked as a function.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionFactory : () -> RecordPermission {
    override fun invoke(): RecordPermission = create()

    fun create() = RecordPermission()
}
