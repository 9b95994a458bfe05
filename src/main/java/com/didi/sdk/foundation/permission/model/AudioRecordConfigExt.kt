package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

// A missing or non-positive duration falls back to 180 seconds.
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    // The elvis turns a null receiver or null field into 0, which fails the positive check. For
    // example, null or -5 yields 180000 ms, and 60000 is returned unchanged.
    return if (this?.maxPermisDenyDuration ?: 0L <= 0) {
        180 * 1000L
    } else {
        this?.maxPermisDenyDuration ?: 0L
    }
}
