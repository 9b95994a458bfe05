/*
 * Holds push-layer constants: broadcast action names for the link going online and offline, a
 * toggle key string, and the default gateway host and port.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    class ApolloToggles {

        companion object {

            //dPush连接超时时间
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }


    companion object  {

        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"

        const val DEFAULT_PUSH_HOST        = "push-gateway.example"
        const val DEFAULT_PUSH_PORT        = 25443

    }

}
