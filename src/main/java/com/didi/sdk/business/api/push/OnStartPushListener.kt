package com.didi.sdk.business.api.push

/**
 * [广播起止时机回调]
 */
interface OnStartPushListener {
    /**
     * Called when push starts; [isOffline] tells whether it starts in offline mode.
     */
    fun onStartPush(isOffline: Boolean)
}
