/*
 * Switches the home screen between the list and the network error layout on each emitted flag, so
 * one of the two views is shown and the other hidden.
 */
package com.peltelin.driver.home.component.mainview

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

/** 绑定 `HomeFragment`. `onChanged`: 切换列表与错误布局的显隐.  */
internal class NetErrorObserver(private val fragment: HomeFragment) : Observer<Boolean> {
    override fun onChanged(isNetError: Boolean?) {
        if (isNetError!!) {
            val homeListView = fragment.findViewById(R.id.homeListView) as RecyclerView
            // GONE, not INVISIBLE, so the hidden list takes no layout space and the error layout
            // can fill it.
            homeListView.setVisibility(View.GONE)
            val netErrorLayout = fragment.findViewById(R.id.net_error_layout) as LinearLayout
            netErrorLayout.setVisibility(View.VISIBLE)
        } else {
            val netErrorLayout = fragment.findViewById(R.id.net_error_layout) as LinearLayout
            // Hides the error layout before showing the list again.
            netErrorLayout.setVisibility(View.GONE)
            val homeListView = fragment.findViewById(R.id.homeListView) as RecyclerView
            homeListView.setVisibility(View.VISIBLE)
        }
    }
}
