/*
 * Returns what the config's getMaxPermisDenyDuration gives, and calls it even when the config is
 * null.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

/**
 * 拒绝录音权限后不再提示的时长，同 AudioRecordConfig?.getMaxPermisDenyDuration()
 */
object PermissionDenyHelper {
    fun getMaxPermisDenyDuration(config: RecordServiceProvider.AudioRecordConfig?): Long = config.getMaxPermisDenyDuration()
}
