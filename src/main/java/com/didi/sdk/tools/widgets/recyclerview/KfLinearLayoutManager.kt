package com.didi.sdk.tools.widgets.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 列表布局
 */
class KfLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
