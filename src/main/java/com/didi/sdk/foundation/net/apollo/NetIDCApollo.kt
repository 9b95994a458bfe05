/*
 * Exposes a static switch, callable from Java, that always answers false.
 */
package com.didi.sdk.foundation.net.apollo

class NetIDCApollo {

    companion object {

        /**
         * 是否开启中台化这一部分
         */
        @JvmStatic
        fun isAllow(): Boolean {
            return false
        }
    }
}
