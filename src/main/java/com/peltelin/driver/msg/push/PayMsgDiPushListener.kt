/*
 * Push listener, registered as a DiPushListener service, that parses a payment push payload into a
 * PaidHomeMsg and saves it through HomeMsgManager.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgManager
import com.peltelin.driver.msg.model.PaidHomeMsg

import org.json.JSONObject

@ServiceProvider(value = DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) return

        var paidCard: PaidHomeMsg? = null
        // Any exception from parsing is logged and swallowed, which leaves paidCard null, so the
        // message is dropped instead of failing the push callback.
        try {
            paidCard = PaidHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            Logger.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }
        if (paidCard == null) return
        HomeMsgManager.save(paidCard)
    }
}
