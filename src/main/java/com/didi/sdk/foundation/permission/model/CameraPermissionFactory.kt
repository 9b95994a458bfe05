/*
 * Supplies a new CameraPermission each time this zero-argument function object is invoked.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionFactory : () -> CameraPermission {
    override fun invoke(): CameraPermission = create()

    fun create() = CameraPermission()
}
