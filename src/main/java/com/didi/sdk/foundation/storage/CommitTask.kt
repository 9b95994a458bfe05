/*
 * Wraps a SharedPreferences editor as a no-argument function that commits it and reports the
 * outcome.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitTask(private val editor: SharedPreferences.Editor,
                          private val callback: KVStorage.Callback?) : () -> Unit {

    override fun invoke() {
        val result = editor.commit()
        // done receives the commit's true/false result through ThreadUtils.runOnUiThread, and only
        // when a callback was given.
        callback?.let { ThreadUtils.runOnUiThread { callback.done(result) } }
    }

}
