/*
 * Lets a TagFlowLayout create a TagView for each tag and fill it.
 */
package com.peltelin.driver.ui.tag

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagAdapter : TagFlowLayout.ITagFlowAdapter {
    override fun onCreateView(parent: ViewGroup): View {
        // onBind ignores any view that is not a TagView, such as the ones built here.
        return TagView(parent.context)
    }

    override fun onBind(itemView: View, tag: ITag) {
        (itemView as? TagView)?.onBind(tag)
    }
}
