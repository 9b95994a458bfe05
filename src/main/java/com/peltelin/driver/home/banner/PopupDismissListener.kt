package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

class PopupDismissListener : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        // The dialog may already be gone, so dismiss it only when one is found.
        val dialog = HomeBanner.findDialog()
        if (dialog != null) {
            dialog.dismiss()
        }
        // The popup is gone, so drop the reference to its fragment
        HomeBanner.setPopupFragment(null)
    }
}
