/*
 * Text view for one tag; onBind shows the tag's text and sets nothing else.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * 标签视图，显示标签文字
 */
class TagView(context: Context) : AppCompatTextView(context) {
    fun onBind(tag: ITag) {
        text = tag.getText()
    }
}
