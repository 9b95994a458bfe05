/*
 * Describes the microphone permission as a fixed Permission value. Every getter returns a
 * constant, and getCheckerClz names RecordPermission as the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

internal class RecordPermissionInfo : Permission {

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 2
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    /**
     * The camera entry returns false here, but this permission is marked compulsive.
     */
    override fun isCompulsive(): Boolean {
        return true
    }

    override fun getScene(): Int {
        return 4
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getString(): String {
        return "android.permission.RECORD_AUDIO"
    }
}
