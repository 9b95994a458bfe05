/*
 * Runs the denial path for one permission on behalf of its owning RecordPermission: it marks the
 * permission denied, notifies the optional callback, then picks a dialog by request code and
 * caches any shown dialog weakly in the owner's map. Codes 0 to 2 each log their own event number,
 * with "2" when a dialog came back and "0" when none did. Code 3 only shows a dialog, and any
 * other code shows nothing. The owner supplies the dialog builders, the record key and the map, so
 * this class keeps no state of its own.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.Omega
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference

internal class HandlePermissionDeniedAction(private val owner: RecordPermission,
                                            private val permission: PermissionServiceProvider.Permission,
                                            private val callback: PermissionServiceProvider.Callback?,
                                            private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() = runDeniedActions()

    private fun runDeniedActions() {
        // The permission is marked and reported before any dialog is built, so the callback fires
        // even when no dialog appears.
        owner.markDenied(permission)
        callback?.onDenied(permission)

        val dialog: androidx.fragment.app.DialogFragment?
        // request codes: 0 home page, 1 location start-off, 2 record, 3 sd card
        dialog = when (permission.getRequestCode()) {
            0 -> {
                owner.showOrderErrorCard(activity, callback, permission).also {
                    if (it != null) {
                        RecordPermission.logger.log(6, "2")

                        Omega.getInstance().trackEvent("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                    } else {
                        RecordPermission.logger.log(6, "0")
                    }
                }
            }
            1 -> {
                owner.showOnlineStateDialog(activity, callback, permission).also {
                    // The online state is set to switch-turned-off whether or not the dialog was
                    // created.
                    OnlineStateService.getInstance().setState(OnlineStateServiceProvider.CLI_MONITOR_SWITCH_TURNED_OFF)
                    if (it != null) {
                        RecordPermission.logger.log(7, "2")
                    } else {
                        RecordPermission.logger.log(7, "0")
                    }
                }
            }
            2 -> {
                owner.showRecordPermissionDialog(activity, callback, permission).also {
                    if (it != null) {
                        RecordPermission.logger.log(12, "2")

                        // The maximum deny duration is stored under the owner's record key only
                        // when a dialog was shown and an audio record config exists.
                        RecordService.getInstance().getAudioRecordConfig()?.let {
                            val denyDuration = PermissionDenyHelper.getMaxPermisDenyDuration(it)
                            ThreadUtils.putValue(owner.getRecordKey(), denyDuration)
                        }
                    } else {
                        RecordPermission.logger.log(12, "0")
                    }
                }
            }
            3 -> {
                owner.showSdCardDialog(activity, callback, permission)
            }
            else ->
                null
        }
        // The map is keyed by request code, and the WeakReference does not keep a dismissed dialog
        // from being collected.
        dialog?.let {
            owner.dialogMap().put(permission.getRequestCode(), WeakReference(dialog))
        }
    }

}
