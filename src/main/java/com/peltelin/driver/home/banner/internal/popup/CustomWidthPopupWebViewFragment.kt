/*
 * Shows a banner's H5 page in a popup whose web container is sized from the screen width and the
 * banner's ratio. newInstance packs the banner data and URL into arguments, and onCreate restores
 * the data. onViewCreated then sizes the container, sets up the web view, schedules the URL load,
 * wires the close actions and lays the custom-width layout on top. When the page finishes, the
 * loading image gives way to the web layout; a load error closes the popup, and each resume
 * reports it as shown.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.ResourceHelper
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi

/**
 * 自定义宽度的H5弹窗
 */
open class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {
    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView
    /**
     * Set in onCreate only when the arguments carry the data. getData, sizing and show reporting
     * all read it, so a fragment built without newInstance's arguments leaves it unset.
     */
    private lateinit var mData: PopupBannerItem.Data

    override fun getData(): PopupBannerItem.Data = mData

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val bundle = Bundle()
            bundle.putSerializable(PopupKeys.KEY_DATA, data)
            // The popup gets no title bar or back navigation, and the page URL is passed apart
            // from the serialized data.
            bundle.putBoolean("webview_has_title_bar", false)
            bundle.putBoolean("webview_has_go_back", false)
            bundle.putString("webview_url", data.url)
            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = arguments?.getSerializable(PopupKeys.KEY_DATA) as? PopupBannerItem.Data ?: return
        mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // First sizing uses the system display width, e.g. 1080 px gives 864 px wide with height
        // width × ratio; applyCustomWidth later replaces both values.
        val containerWidth = (screenWidth * 0.8f).toInt()
        
        val container = requireView().findViewById<FrameLayout>(R.id.web_container)
        container.layoutParams.width = containerWidth
        container.layoutParams.height = (containerWidth * mData.ratio).toInt()
        container.requestLayout()

        val webView = getWebView()
        if (webView != null) {
            webView.setNeedShowProgressBar(false)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.background?.alpha = 0
            // The URL load is posted to run 500 ms later rather than started here.
            webView.postDelayed(UrlLoadRunnable(webView, this),500)
        }

        // 点击占位透明布局关闭
        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener(
            PlaceholderClickListener(this))
        // 点击关闭按钮关闭
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(
            CloseClickListener(this))
        // Runs after the views above are found and wired. It overrides the 80% width, and it hides
        // the placeholder, so that placeholder's click listener can no longer fire.
        applyCustomWidth()
    }

    /**
     * The custom-width layout, applied over the one above: a 36dp close icon, no placeholder, and
     * web content as wide as the screen less a margin.
     */
    private fun applyCustomWidth() {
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
        // E.g. with a 1080 px display and a 30 px margin the width is 1050 px, and a ratio of 0.5
        // makes it 525 px high.
        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = screenWidth
        webContainer.layoutParams.height = (screenWidth * data.ratio).toInt()
        webContainer.requestLayout()
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // A failed load dismisses this popup through close, which hands its data to the registered
        // listener's onClose.
        close()
    }

    override fun onResume() {
        super.onResume()
        // Reports the banner id as shown on every resume, so returning to the fragment reports it
        // again.
        SplashApi.reportPopupShow(mData.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
