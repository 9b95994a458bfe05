/*
 * Runnable that calls closeAll on the fragment held by its placeholder listener.
 */
package com.peltelin.driver.home.banner.internal.popup

internal class ClickCloseRunnable(private val listener: PlaceholderClickListener) : Runnable {
    override fun run() {
        listener.fragment.closeAll()
    }
}
