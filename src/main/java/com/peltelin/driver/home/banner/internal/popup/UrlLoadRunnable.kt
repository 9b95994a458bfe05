/*
 * When run, loads the fragment's page URL into the FusionWebView's inner web view, reading the URL
 * only at run time.
 */
package com.peltelin.driver.home.banner.internal.popup

import com.didi.onehybrid.container.FusionWebView

/**
 * URL load runnable
 */
internal class UrlLoadRunnable(
    private val webView: FusionWebView,
    private val fragment: PopupWebViewFragment
) : Runnable {
    override fun run() {
        webView.webView.loadUrl(
            fragment.mData.pageUrl()
        )
    }
}
