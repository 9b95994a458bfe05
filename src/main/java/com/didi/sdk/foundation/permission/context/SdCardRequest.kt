/*
 * Each function builds its value on every call, so callers get a new SdCardPermissionSpec and
 * freshly resolved strings each time. The null default callback means results are not reported
 * unless the caller supplies a callback.
 */
package com.didi.sdk.foundation.permission.context

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.model.SdCardPermissionSpec

/**
 * 存储权限申请的默认值：没有回调，申请存储权限，及说明文字
 */
fun getDefaultCallback(): PermissionServiceProvider.RequestCallback? = null

fun getDefaultPermission(): PermissionServiceProvider.Permission = SdCardPermissionSpec()

fun getRequestTitle(): String = PermissionStrings.getString(R.string.driver_sdk_permission_sd_card_title)

fun getRequestMessage(): String = PermissionStrings.getString(R.string.driver_sdk_permission_sd_card_message)
