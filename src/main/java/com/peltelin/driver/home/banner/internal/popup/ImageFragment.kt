/*
 * Shows one popup banner as an image fragment. The banner data arrives as a Serializable argument
 * from newInstance and is read back in onCreate. The view then loads the image with Glide, or logs
 * an event when there is no URL. It also wires the image and close-button click listeners and
 * sends impression tracking each time the fragment resumes.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.HomeTracker

class ImageFragment : PopupFragment() {

    /**
     * Set only in onCreate, and only when the KEY_DATA argument is a Data; otherwise any later
     * read of data or mData throws UninitializedPropertyAccessException.
     */
    private lateinit var mData: PopupBannerItem.Data

    override val data: PopupBannerItem.Data
        get() = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(PopupKeys.KEY_DATA) as? PopupBannerItem.Data?)?.let { data ->
            mData = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivImage = view.findViewById<ImageView>(R.id.image_view)
        // Posted rather than run directly, so it executes later on the view's message queue
        // instead of inside onViewCreated.
        ivImage.post(ImageDimensionRunnable(ivImage))
        if (!TextUtils.isEmpty(mData.url)) {
            Glide.with(view.context).asDrawable().load(mData.url).listener(ImageLoadListener(this)).into(ivImage)
        } else {
            // No image to show: report it instead of loading
            HomeTracker.trackPopupEvent("d_swan_popup", 1, mData.bannerId)
        }
        ivImage.setOnClickListener(ImageClickListener(this, ivImage))
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment sends the impression tracking again.
        SplashApi.sendTracking(mData.impressionTracking)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Storing the data in arguments under KEY_DATA is what lets onCreate recover it, including
         * when the system recreates the fragment.
         */
        fun newInstance(data: PopupBannerItem.Data): ImageFragment {
            val args = Bundle()
            args.putSerializable(PopupKeys.KEY_DATA, data)
            val fragment = ImageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
