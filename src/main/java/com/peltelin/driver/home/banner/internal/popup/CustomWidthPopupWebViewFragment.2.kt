package com.peltelin.driver.home.banner.internal.popup

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.ResourceHelper
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    companion object {

        /**
         * Turns off the web view's title bar and back navigation and loads the banner's own url.
         */
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable("key_data", data)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)

            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the close icon's layout params with a fixed 36dp square and a 5dp top margin.
        val layoutParams = LinearLayout.LayoutParams(
            ResourceHelper.getDimenPx(R.dimen._36_dp),
            ResourceHelper.getDimenPx(R.dimen._36_dp)
        )
        layoutParams.setMargins(0, ResourceHelper.getDimenPx(R.dimen._5_dp), 0, 0)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = layoutParams
        requireView().findViewById<View>(R.id.view_placeholder).visibility = View.GONE
        // Web content spans the screen width minus a margin; its height follows the banner's ratio
        val screenWidth =
            Resources.getSystem().displayMetrics.widthPixels - ResourceHelper.getDimenPx(
                R.dimen._10_dp
            )
        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = screenWidth
        // Example: a 1080 px screen minus a 30 px margin gives a width of 1050; a ratio of 1.2
        // gives a height of 1260.
        webContainer.layoutParams.height = (screenWidth * data.ratio).toInt()
        webContainer.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
