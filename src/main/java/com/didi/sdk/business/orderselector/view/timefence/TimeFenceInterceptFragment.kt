/*
 * Shows a page saying order selection is not open yet, with a title and an advantage list, and
 * fades its content in and out. onViewCreated connects the list adapter and the close button, gets
 * a view model scoped to this fragment, and observes its page info with a PageInfoObserver that
 * holds this fragment. It then posts a ContentShowRunnable. showPage and closePage run alpha
 * animations on contentView, and each hands this fragment to its animator listener.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

/**
 * 时间围栏页：选单未开放时的说明与优势列表；开放时间到了自动关闭
 */
class TimeFenceInterceptFragment : Fragment() {

    /**
     * Created with the fragment, so it survives view recreation; bindPageInfo pushes new items
     * into it.
     */
    private val advantageAdapter = AdvantageListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_time_fence, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ListView>(R.id.advantage_list).adapter = advantageAdapter
        view.findViewById<View>(R.id.time_fence_close).setOnClickListener { closePage() }
        val viewModel = ViewModelProvider(this).get(TimeFenceInterceptViewModel::class.java)
        viewModel.setupWith(this)
        // Observed with viewLifecycleOwner, so observation ends when the view is destroyed, while
        // the view model stays tied to the fragment.
        viewModel.pageInfo.observe(viewLifecycleOwner, PageInfoObserver(this))
        // Posted to the view's message queue, so it runs after onViewCreated returns rather than
        // during view creation.
        view.post(ContentShowRunnable(this))
    }

    fun bindPageInfo(pageInfo: OrderSelectorDisableInfo) {
        // A null headerInfo or title leaves the title empty, and a null advantageInfo passes null
        // to the adapter.
        requireView().findViewById<TextView>(R.id.time_fence_title).text = pageInfo.headerInfo?.title
        advantageAdapter.setData(pageInfo.advantageInfo?.items)
    }

    fun showPage() {
        ObjectAnimator.ofFloat(requireView().findViewById<ConstraintLayout>(R.id.contentView), View.ALPHA, 0f, 1f).apply {
            addListener(PageInAnimatorListener(this@TimeFenceInterceptFragment))
            start()
        }
    }

    fun closePage() {
        // Returns quietly when there is no view, so a late close does nothing; showPage uses
        // requireView instead and throws in that case.
        val content = view?.findViewById<ConstraintLayout>(R.id.contentView) ?: return
        ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f).apply {
            addListener(PageOutAnimatorListener(this@TimeFenceInterceptFragment))
            start()
        }
    }

    companion object {
        const val TAG = "time_fence"
    }
}
