/*
 * Contract for a command handler found through SPI: its id and its action.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didichuxing.foundation.spi.annotation.SpiName

@SpiName
interface CommandModule {

     fun getCommand(): Long

     fun onExec(t: String?)
}
