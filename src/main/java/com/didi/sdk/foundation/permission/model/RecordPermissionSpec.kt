/*
 * Describes microphone recording as a fixed PermissionServiceProvider.Permission, with
 * RecordPermission named as its checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionSpec : PermissionServiceProvider.Permission {

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        // Of the specs in this package, only this one returns true; the others all return false.
        return true
    }

    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getScene(): Int {
        // Scene 1 is used by no other spec here.
        return 1
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

}
