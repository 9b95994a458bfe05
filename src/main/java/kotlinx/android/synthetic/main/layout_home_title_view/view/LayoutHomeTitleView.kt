/*
 * Extension properties for the views of the home title layout. Each access calls findViewById
 * again, so nothing is cached.
 */
package kotlinx.android.synthetic.main.layout_home_title_view.view

import android.view.View
import android.widget.TextView
import com.peltelin.driver.R

/**
 * layout_home_title_view 中的控件，按 id 取得
 */
val View.personalCenterBtn: TextView
    get() = findViewById(R.id.personalCenterBtn)

val View.msgCenterBtn: TextView
    get() = findViewById(R.id.msgCenterBtn)

val View.msgTipsDotView: View
    get() = findViewById(R.id.msgTipsDotView)
