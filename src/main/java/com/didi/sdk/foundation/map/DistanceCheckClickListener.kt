/*
 * Wraps an item click listener. On each click, the injector first makes sure the given distance
 * checker is set, and then the wrapped listener runs with the same arguments.
 */
package com.didi.sdk.foundation.map

import android.view.View
import android.widget.AdapterView

/**
 * 搜索结果的点击：先保证搜索页有距离检查，再交给原来的点击
 */
internal class DistanceCheckClickListener(
    private val injector: SugSearchDistanceInjector,
    private val checker: SugPoiSearchManager.DistanceChecker,
    private val original: AdapterView.OnItemClickListener
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        injector.ensureDistanceCheckerNotNull(checker)
        original.onItemClick(parent, view, position, id)
    }
}
