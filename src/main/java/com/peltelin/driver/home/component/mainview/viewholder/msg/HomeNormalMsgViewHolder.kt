/*
 * Card holder for normal messages. refresh fills the label, title, rich-text body and button from
 * a HomeMsg and remembers that message. The click listeners, set once in init, act on whichever
 * message was bound last.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.RichTextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

/**
 * 普通消息卡片：标签、标题、内容与按钮
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView) {

    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    /**
     * This id comes from another module's R class, not from this package's R.
     */
    private val contentView = itemView.findViewById<KfTextView>(com.peltelin.tiehang.driver.R.id.multiLineTextView)
    private val buttonView = itemView.findViewById<KfTextView>(R.id.msg_card_button)
    private var boundMsg: HomeMsg? = null

    init {
        // Clicks before the first refresh do nothing, because boundMsg is still null.
        itemView.setOnClickListener { boundMsg?.let { performCardClick(it) } }
        buttonView.setOnClickListener { boundMsg?.let { performButtonClick(it) } }
    }

    override fun refresh(msg: HomeMsg) {
        boundMsg = msg
        refreshTagView(msg.mTag, labelView)
        titleView.text = msg.mTitle ?: ""
        // Null text becomes an empty string before parsing, and the app highlight color is passed
        // to the parser.
        contentView.text = RichTextUtil.parse(msg.mText ?: "", AppInfoService.getInstance().getHighlightColor())
        buttonView.text = msg.mButtonText ?: ""
        // The button is hidden for both null and empty text, so it never shows without a label.
        buttonView.visibility = if (msg.mButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * JvmStatic lets Java callers call getLayoutId directly on the class.
         */
        @JvmStatic
        fun getLayoutId(): Int = R.layout.layout_home_normal_msg_cardview

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeNormalMsgViewHolder =
            HomeNormalMsgViewHolder(layoutInflater.inflate(getLayoutId(), group, false))
    }
}
