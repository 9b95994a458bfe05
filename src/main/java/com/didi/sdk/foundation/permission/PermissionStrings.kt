/*
 * Resolves string resources for the permission code through a new ResourcesProvider on each call;
 * getStringRes is a top-level shortcut to the same lookup.
 */
package com.didi.sdk.foundation.permission

/**
 * 权限模块的文字
 */
object PermissionStrings {
    fun getString(resId: Int): String = ResourcesProvider().getString(resId)
}

fun getStringRes(resId: Int): String = PermissionStrings.getString(resId)
