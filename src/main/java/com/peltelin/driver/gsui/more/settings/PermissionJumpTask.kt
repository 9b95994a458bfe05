/*
 * When run, shows a toast saying the jump failed, naming the owning item's permission to enable in
 * settings.
 */
package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.api.ToastService

class PermissionJumpTask(private val owner: PermissionManageActivity.PermissionItem) : Runnable {
    override fun run() {
    ToastService.getInstance().show("跳转失败，请前往设置开启" + owner.permissionName() + "权限");
    }
}
