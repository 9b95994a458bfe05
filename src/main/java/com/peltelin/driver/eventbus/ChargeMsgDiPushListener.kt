/*
 * Turns each realtime order-fee push into a FeeEvent and hands it to ListenerRegistry. The order
 * id is read first, and a push without one is dropped. The plutus data goes to PlutusDataManager
 * next. The total fee is then parsed and the event dispatched. Any exception on the way is logged,
 * and then no event is dispatched.
 */
package com.peltelin.driver.eventbus

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.orderflow.ordercontrol.fee.plutus.PlutusDataManager
import com.peltelin.driver.sdk.util.StringUtil
import com.squareup.wire.Wire

@ServiceProvider(value = DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {
    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val feeEvent = FeeEvent()
        try {
            feeEvent.source = Wire.get(msg.oid, "")
            // Wire.get turns a missing oid into an empty string, so pushes without an order id end
            // here.
            if (StringUtil.isEmpty(feeEvent.source)) {
                return
            }
            // Going through Number accepts whatever numeric type the field carries and stores it
            // as Int.
            feeEvent.timestamp = (Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP) as Number).toInt()

            // hand the order's plutus data on
            val plutusData = Wire.get(msg.plutus_data, "")
            // This runs before the fee is parsed, so the plutus data is delivered even when
            // total_fee later fails to parse.
            PlutusDataManager.getInstance().handlePlutusData(feeEvent.source, plutusData)

            // an empty total fee counts as zero
            var elem = Wire.get(msg.total_fee, "")
            if (StringUtil.isEmpty(elem)) {
                elem = "0"
            }
            feeEvent.payload = elem
            com.didi.sdk.business.api.Logger.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= ${feeEvent.payload} , OrderID=  ${feeEvent.source}")
            feeEvent.fee = elem.toDouble()
            ListenerRegistry.dispatch(feeEvent)
        } catch (e: Exception) {
            Logger.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
