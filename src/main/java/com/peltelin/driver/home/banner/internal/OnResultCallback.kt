/*
 * Maps a Boolean dialog result onto the wrapped fragment: true closes all popups through it, and
 * false dismisses only that fragment.
 */
package com.peltelin.driver.home.banner.internal

/**
 * Callback wrapper for dialog result handling
 */
class OnResultCallback(private val fragment: PopupDialogFragment)
    : (Boolean) -> Unit {
    override fun invoke(closeAll: Boolean) {
        if (closeAll) {
            fragment.closeAll()
        } else {
            PopupDialogFragment.dismiss(fragment)
        }
    }
}
