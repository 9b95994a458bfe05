/*
 * Full-screen transparent dialog that pages through popup items. The item list travels in the
 * arguments bundle. Closing one page advances to the next; closing the last page, or calling
 * closeAll, dismisses the dialog and notifies the dismiss listener.
 */
package com.peltelin.driver.home.banner.internal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * 首页弹窗：一页一个弹窗内容，关掉一页翻到下一页，最后一页关掉时关闭弹窗
 */
class PopupDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    var onDismissListener: OnDismissListener? = null
    private lateinit var pager: ViewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_popup_banner, container, false)
        pager = view.findViewById(R.id.popup_pager)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = requireArguments().getSerializable(KEY_LIST) as ArrayList<PopupBannerItem.Data>
        // Uses the child fragment manager because the pages are fragments nested in this dialog.
        pager.adapter = PopupBannerPagerAdapter(childFragmentManager, list, OnResultCallback(this))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists, to override the default dialog size
        // and background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun closeAll() {
        // Allowing state loss lets the dismiss go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
        onDismissListener?.onDismiss()
    }

    private fun closeCurrent() {
        val count = pager.adapter?.count ?: 0
        // With 3 pages, closing page 1 shows page 2, and closing page 2 finds 3 < 3 false and
        // closes everything; a missing adapter counts 0 and also closes.
        if (pager.currentItem + 1 < count) {
            pager.currentItem = pager.currentItem + 1
        } else {
            closeAll()
        }
    }

    companion object {
        private const val KEY_LIST = "key_list"

        fun newInstance(list: ArrayList<out PopupBannerItem.Data>): PopupDialogFragment {
            val fragment = PopupDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_LIST, list) }
            return fragment
        }

        /**
         * 关掉当前一页
         */
        fun dismiss(fragment: PopupDialogFragment) {
            // Public entry to the private closeCurrent.
            fragment.closeCurrent()
        }
    }
}
