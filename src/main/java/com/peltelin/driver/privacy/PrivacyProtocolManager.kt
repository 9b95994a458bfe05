/*
 * Opens the link carried in the uri query parameter of an openbrowse URL, using whatever app
 * handles ACTION_VIEW. The String overload parses its input and delegates to the Uri overload.
 * Both return true only when an activity was actually started. On any other path they return
 * false, so the caller can handle the URL itself.
 */
package com.peltelin.driver.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.Logger

object PrivacyProtocolManager {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        Logger.getInstance().info(TAG, msg)
    }

    /**
     * The handler is built on first access, and that one instance is reused.
     */
    val webHandler: WebHandler by lazy { WebHandler() }

    class WebHandler {

        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null or unparsable string gives null here, which becomes false.
            val uri = runCatching { url?.let { Uri.parse(it) } }.getOrNull()
            return uri?.let { handleUrlLoading(context, it) } ?: false
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            // Any scheme other than "openbrowse", or a null uri, is left to the caller.
            val finalUrl = uri?.takeIf { it.scheme == "openbrowse" } ?: return false
            val jumpUrl = finalUrl.getQueryParameter("uri")
                ?.takeIf { it.isNotBlank() } ?: return false
            log("handleUrlLoading url = $finalUrl, jumpUrl = $jumpUrl")
            val jumpUri = runCatching { Uri.parse(jumpUrl) }.getOrNull() ?: return false
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        // The flag lets the intent start from a Context that is not an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = jumpUri
                    }
                )
            } catch (e: ActivityNotFoundException) {
                // No installed app opens the link.
                return false
            }
            return true
        }
    }
}
