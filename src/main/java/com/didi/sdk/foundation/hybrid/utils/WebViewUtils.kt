/*
 * Tears down WebViews so page audio and video stop and the view's resources are released. The
 * FusionWebView variant first runs the plain WebView teardown and then calls its own release.
 */
package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView

import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {
    companion object {
        /**
         * 彻底销毁WebView占用的资源，解决音乐播放后退出界面仍然播放的问题
         * @param view [WebView]
         * @return Boolean
         */
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            // Stays false only when view is null, because no other failure path is reported.
            var b = false
            view?.let { webView ->
                webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                webView.clearFocus()
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.removeAllViews()
                webView.destroy()
                b = true
            }
            return b
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            var b = false
            view?.let { webView ->
                destroyWebView(webView)
                webView.release()
                b = true
            }
            return b
        }

    }
}
