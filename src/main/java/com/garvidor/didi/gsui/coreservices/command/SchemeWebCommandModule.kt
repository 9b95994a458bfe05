/*
 * Command module for the web-scheme command: onExec hands non-null content, together with the
 * application context, to the scheme dispatcher, and ignores null content.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SchemeDispatcher

/**
 * 指令 SCHEME_WEB：打开内容中的链接
 */
class SchemeWebCommandModule : CommandModule {
    override fun getCommand(): Long = CommandConfig.SCHEME_WEB

    override fun onExec(t: String?) {
        t?.let { SchemeDispatcher.getInstance().dispatch(ContextProviderService.getInstance().appContext, it) }
    }
}
