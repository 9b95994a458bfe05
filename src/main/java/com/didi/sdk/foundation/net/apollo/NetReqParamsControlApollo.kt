/*
 * Answers both request-parameter config lookups with null, so callers never receive a config.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo{

    fun getApolloConfig() : RequestParamsController.Config? {
        return null
    }

    /**
     * The uri is ignored; no removal rule comes back for any address.
     */
    fun getLocalGlobalConfig(uri: Uri): com.didi.sdk.foundation.net.biz.RequestParamsController.Config.RemoveParamOpI? {
        return null
    }
}
