/*
 * View contract that lets the destination presenter clear the destination or show a chosen POI.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.view.base.IModeView

interface IDestView : IModeView<DestPresenter> {
    fun clearDestination()

    fun updateDest(poi : MapServiceProvider.Poi?)

}
