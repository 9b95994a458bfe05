/*
 * Listens for broadcasts and asks the fragment's presenter to refresh when the action matches the
 * refresh constant.
 */
package com.peltelin.driver.home.component.mainview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.broadorder.BroadOrderConstants

/** 收到 `BroadOrderConstants.ACTION_REFRESH` 广播时 -> `refresh`.  */
class HomeFragmentReceiver(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, or a missing one, falls through with no effect.
        if (BroadOrderConstants.ACTION_REFRESH == intent.action) {
            fragment.presenter.refresh()
        }
    }
}
