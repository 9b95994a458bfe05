/*
 * Push listener, registered as a DiPushListener service, that parses a registration-result push
 * payload into a RegisterResultHomeMsg and saves it through HomeMsgManager. It follows the same
 * flow as the payment listener.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgManager
import com.peltelin.driver.msg.model.RegisterResultHomeMsg

import org.json.JSONObject

@ServiceProvider(value = DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) return

        var registerBroadcastCard: RegisterResultHomeMsg? = null
        // Any exception is logged and swallowed. The message is then dropped below, just as when
        // parse returns null.
        try {
            registerBroadcastCard = RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            Logger.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }
        if (registerBroadcastCard == null) return
        HomeMsgManager.save(registerBroadcastCard)
    }
}
