/*
 * Presenter for the destination mode setting. Its constructor stores a preferred distance from an
 * Apollo toggle in a shared companion field. The nested DistanceFilter uses that field to let
 * distances through or show an explaining dialog. The view is shown only when the response carries
 * a filter order, and a POI returned by the picker is forwarded to the view.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.modesettings.view.base.BaseModePresenter
import com.didichuxing.apollo.sdk.Apollo

class DestPresenter (context : Context, view : DestView) : BaseModePresenter<DestView>(context, view) {

    companion object {

        /**
         * 3 * 1000 gives 3000. This is the fallback when the toggle is off or has no experiment.
         */
        private const val DEFAULT_PREFER_DISTANCE : Float = (3 * 1000).toFloat()

        /**
         * Shared by every instance and by the filter. It stays 0 until a presenter is constructed,
         * so before then only distances of 0 or below trigger the dialog.
         */
        var PREFER_DISTANCE : Float = 0f

        class DistanceFilter : MapServiceProvider.DistanceFilter {
            override fun onFilterDistance(context : Context?, distance : Int, requestCode : Int) : Boolean {
                // Returning false lets the distance pass. With a limit of 3000, a distance of 3500
                // passes, while 2000 shows the dialog and returns true. The dialog text gives the
                // limit divided by 1000, for example 3.0.
                if (distance > PREFER_DISTANCE) return false
                val resources = ModeSettings.getContext().resources
                ModeSettings.showDialog(context, DialogInfo.Builder()
                        .setTrackEvent(TrackEvent("kf_direct_route_near_card_sw"))
                        .setContent(resources.getString(R.string.setting_mode_prefer_distant_order_desc, "${PREFER_DISTANCE / 1000}"))
                        .setButton(DialogButtonInfo.Builder()
                                .setButtonType(2)
                                .setText(resources.getString(R.string.i_know))
                                .setCancelable(true)
                                .setTrackEvent(TrackEvent("kf_direct_route_near_card_ck"))
                                .build()
                        ).build()
                )
                return true
            }
        }
    }

    init {
        var defaultValue = DEFAULT_PREFER_DISTANCE
        val toggle = Apollo.getToggle("kfdriver_order_settings_prefer_distance")
        if (toggle.allow()) {
            val experiment = toggle.experiment
            if (experiment != null) {
                // The distance parameter is cast to Number, so it must hold a numeric value.
                defaultValue = (experiment.getParam("distance", DEFAULT_PREFER_DISTANCE) as Number).toFloat()
            }
        }
        // Written on every construction, so the most recently built presenter sets the limit for
        // all filtering.
        PREFER_DISTANCE = defaultValue
    }

    override fun initView(listenModeResponse : ListenModeResponse?) {
        if (listenModeResponse?.data?.filterOrder != null){
            view.show(listenModeResponse)
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and a missing intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // result of the POI picker
            DestView.REQUEST_POI -> {
                // If no POI can be read from the intent, the view is left unchanged.
                val poi = ModeSettings.getPoi(data) ?: return
                updateUI(poi)
            }
        }
    }

    fun updateUI(poi : MapServiceProvider.Poi) {
        view.updateDest(poi)
    }
}
