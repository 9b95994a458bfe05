/*
 * Holder for the home popup. show opens a PopupDialogFragment over the top activity and keeps it,
 * so findDialog can reach its dialog. A suppressed flag is stored for callers to query and is
 * cleared when a running order ends.
 */
package com.peltelin.driver.home.banner

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.model.BannerResponse

/**
 * 首页弹窗：有进行中的订单时压住不弹；弹出的弹窗由这里持有
 */
object HomeBanner {

    private const val TAG_POPUP = "home_popup_banner"

    private var suppressed = false
    private var popupFragment: PopupDialogFragment? = null

    fun isSuppressed(): Boolean = suppressed

    fun setSuppressed(value: Boolean) {
        suppressed = value
    }

    fun findDialog(): Dialog? = popupFragment?.dialog

    fun setPopupFragment(fragment: PopupDialogFragment?) {
        popupFragment = fragment
    }

    /**
     * 在当前页面弹出这些弹窗页
     */
    fun show(list: ArrayList<BannerResponse.Data>) {
        // Nothing is shown when the top activity is not a FragmentActivity or the list is empty.
        val activity = BaseRawActivity.getTopActivity() as? FragmentActivity ?: return
        if (list.isEmpty()) {
            return
        }
        // Passes a fresh copy, so later changes to the caller's list do not reach the dialog.
        val fragment = PopupDialogFragment.newInstance(ArrayList(list))
        fragment.onDismissListener = PopupDismissListener()
        fragment.show(activity.supportFragmentManager, TAG_POPUP)
        setPopupFragment(fragment)
    }

    /**
     * 进行中的订单已结束，不再压住弹窗
     */
    fun handleRunningOrderFinished() {
        setSuppressed(false)
    }
}
