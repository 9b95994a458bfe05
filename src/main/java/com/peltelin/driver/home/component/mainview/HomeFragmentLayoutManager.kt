/*
 * Supplies the home list's layout manager as a function object, building a new vertical,
 * non-reversed KfLinearLayoutManager from the fragment's context on each invoke.
 */
package com.peltelin.driver.home.component.mainview

import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager

/** `_layoutManager` 的延迟初始化: 纵向、不反转的 `KfLinearLayoutManager`.  */
internal class HomeFragmentLayoutManager(private val fragment: HomeFragment) : () -> KfLinearLayoutManager {
    override fun invoke(): KfLinearLayoutManager {
        return KfLinearLayoutManager(fragment.context, LinearLayout.VERTICAL, false)
    }
}
