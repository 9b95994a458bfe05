/*
 * Push listener, registered as a DiPushListener service. It turns a marketing push payload into a
 * HomeMsg stamped with the current driver's uid and saves it through HomeMsgManager. Null or
 * unparseable payloads are dropped.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.HomeMsgManager
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.sdk.log.AppLog

import org.json.JSONObject

@ServiceProvider(value = DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data != null) {
            val msg = parse(data.toString())
            if (msg != null) {
                HomeMsgManager.save(msg)
            }
        }
    }

    /**
     * Returns null when the JSON is malformed, after logging the syntax error. It also returns
     * null when Gson yields null, as for null or empty input. The uid is set only on a parsed
     * message.
     */
    fun parse(dataObj: String?): HomeMsg? {
        var msg: HomeMsg? = null
        try {
            msg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            AppLog.getInstance().warn(TAG, "Failed to parse data. ", e)
        }
        if (msg != null) {
            msg.mUid = DriverInfoService.getInstance().uid
        }
        return msg
    }

    companion object  {
        private const val TAG = "HomeMsg"
    }
}
