/*
 * Receives the outcome of a distance check for a POI. It hides whichever loading indicator was
 * shown, then reports a validity Boolean to the optional DistanceCheckCallback. On failure, it
 * also logs the origin and the POI.
 */
package com.didi.sdk.foundation.map

import android.content.Context

import com.didi.map.sdk.sharetrack.callback.CheckDistanceCallback
import com.didi.map.sug.business.callback.DistanceCheckCallback
import com.didi.map.sug.business.data.POI
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger

class SugPoiDistanceCallback(
    private val dialog: DialogServiceProvider.LoadingDialog?,
    private val params: SugPoiSearchManager.DistanceChecker,
    private val poi: POI,
    private val callback: DistanceCheckCallback?,
    private val context: Context
) : CheckDistanceCallback {

    override fun checkDistance(distance: Int) {
        // This dismisses the given dialog, or uses the shared hideLoading when dialog is null.
        dialog?.dismiss() ?: DialogService.getInstance().hideLoading()
        // With no validator, the result falls back to false, so the callback reports the check as
        // invalid.
        callback?.onResult(params.distanceValidator()?.isValid(context, distance, params.checkParam()) ?: false)
    }

    override fun onFailure() {
        Logger.getInstance().error("Failed to check distance between ${params.origin()} and $poi")
        dialog?.dismiss() ?: DialogService.getInstance().hideLoading()
        callback?.onResult(false)
    }
}
