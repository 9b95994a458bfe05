/*
 * Wraps the search list's item click handling with a distance check once, on the first
 * SugSearchActivity to be created. The callback is registered with the Application; on that first
 * SugSearchActivity it unregisters itself, then uses reflection to replace the activity's
 * mSearchListItemClickListener field. ensureDistanceCheckerNotNull writes the checker into the
 * class-level mCheckDistanceModel field only when that field is empty.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.AdapterView
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks

class SugSearchDistanceInjector internal constructor(private val application: Application,
                                                    private val distanceChecker: SugPoiSearchManager.DistanceChecker
) : AbstractActivityLifecycleCallbacks() {


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SugSearchActivity) {
            // 只在第一个SugSearchActivity创建时注入一次.
            application.unregisterActivityLifecycleCallbacks(this)
            doInject(activity, this.distanceChecker)
        }
    }

    private fun doInject(activity: Activity, distanceChecker: SugPoiSearchManager.DistanceChecker) {
        // 用DistanceCheckClickListener包装原有的列表点击监听.
        var listener = com.didi.sdk.tools.utils.ReflectUtils.getFieldValue(activity, "mSearchListItemClickListener") as AdapterView.OnItemClickListener?
        if (listener != null) {
            // A null field leaves the activity unwrapped, and since the callback is gone, later
            // activities get no second try.
            com.didi.sdk.tools.utils.ReflectUtils.setFieldValue(activity,
                    "mSearchListItemClickListener", DistanceCheckClickListener(this,distanceChecker, listener))
        }
    }

    /**
     * The field is read and written through the SugSearchActivity class object, not an instance;
     * an existing value is kept.
     */
    internal fun ensureDistanceCheckerNotNull(distanceChecker: SugPoiSearchManager.DistanceChecker) {
        // 仅在mCheckDistanceModel为空时设置distanceChecker.
        var ec = com.didi.sdk.tools.utils.ReflectUtils.getFieldValue(SugSearchActivity::class.java, "mCheckDistanceModel")
                as com.didi.map.sug.business.model.CheckDistanceModel?
        if (ec == null) {
            com.didi.sdk.tools.utils.ReflectUtils.setFieldValue(SugSearchActivity::class.java, "mCheckDistanceModel", distanceChecker)
        }
    }
}
