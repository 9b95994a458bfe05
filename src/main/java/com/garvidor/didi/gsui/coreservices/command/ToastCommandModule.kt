/*
 * Command module for the toast command: onExec shows non-null content through the toast service
 * and ignores null.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didi.sdk.business.api.ToastService

/**
 * 指令 START_TOAST_OR_TTS：提示内容中的文字
 */
class ToastCommandModule : CommandModule {
    override fun getCommand(): Long = CommandConfig.START_TOAST_OR_TTS

    override fun onExec(t: String?) {
        t?.let { ToastService.getInstance().show(it) }
    }
}
