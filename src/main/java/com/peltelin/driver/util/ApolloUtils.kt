/*
 * Thin wrapper that reads on/off remote toggles by name.
 */
package com.peltelin.driver.util

import com.didichuxing.apollo.sdk.ApolloSdk

object ApolloUtils {

    const val UPDATE_APOLLO = "driver_upgrade_tool_switcher"

    const val CHANGE_PHONE_APOLLO = "driver_change_phone_switch"
    /**
     * 获取apollo配置
     */
    fun getApolloToggle(name: String) : Boolean{
        // UPDATE_APOLLO and CHANGE_PHONE_APOLLO are names meant to be passed here.
        return ApolloSdk.getToggle(name).allow()
    }
}
