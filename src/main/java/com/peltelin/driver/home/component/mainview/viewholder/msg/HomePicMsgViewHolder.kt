/*
 * Shows a home message card with a label, title, rich-text content and a network image. refresh
 * fills the views from a HomeMsg and remembers it, and a tap on the card passes that remembered
 * message to performCardClick.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.RichTextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {

    // 卡片标签
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)

    // 主标题
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)

    // 内容
    private val contentView = itemView.findViewById<KfTextView>(com.peltelin.tiehang.driver.R.id.multiLineTextView)

    // 卡片图片
    private val picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    /**
     * Last message shown. It stays null until the first refresh, and onClick depends on it being
     * set.
     */
    private var boundMsg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HomeMsg) {
        // An equal message is skipped, so rebinding the same item does not reload the image or
        // reparse the text.
        if (boundMsg == msg) return
        boundMsg = msg
        refreshTagView(msg.mTag, labelView)
        titleView.text = msg.mTitle ?: ""

        val content = msg.mText ?: ""
        // Null text becomes an empty string before parsing, and highlighted parts take the app's
        // highlight colour.
        contentView.text = RichTextUtil.parse(
            content,
            AppInfoService.getInstance().getHighlightColor()
        )
        picView.loadImage(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Requires refresh to have run first; if boundMsg is null, the !! throws
            // NullPointerException.
            itemView.id -> performCardClick(boundMsg!!)
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.layout_home_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomePicMsgViewHolder {
            // With attachToRoot false, the view gets layout params from group but is not added to
            // it.
            val view: View = layoutInflater.inflate(LAYOUT_ID, group, false)
            return HomePicMsgViewHolder(view)
        }
    }
}
