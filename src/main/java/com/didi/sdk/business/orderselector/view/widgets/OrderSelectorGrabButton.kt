/*
 * A text button that writes each touch's tool type and raw coordinates into a cheat model and
 * passes the touch to a shared security touch reporter. While attached it is its own touch and
 * click listener, and it removes both on detach; a caller's click listener is stored and run from
 * its onClick. Mouse touches are consumed, so no click follows. The order id from updateOrderId is
 * reported after a click, a mouse touch or a detach.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.SecurityReportServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 抢单按钮，增加了拦截外挂功能。该按钮不可以在引用的地方设置onTouchListener
 */
class OrderSelectorGrabButton: KfTextView, View.OnClickListener, View.OnTouchListener {
    private var oid: String? = null
    private var clickListener: View.OnClickListener? = null
    val cheatModel = OrderSelectorCheatModel()

    fun updateOrderId(oid: String?) {
        this.oid = oid
    }

    companion object {
        /**
         * Shared by every instance; when the security service gives no reporter this is null and
         * all reporting is skipped.
         */
        val mTouchReporter: SecurityReportServiceProvider.TouchReporter? =
            SecurityReportService.getInstance().getTouchReporter()

        /**
         * 重置触摸上报信息
         */
        fun resetSecurityReportInfo() {
            mTouchReporter?.reset()
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Goes through super because this class's setOnTouchListener throws and its
        // setOnClickListener only stores the caller's listener.
        super.setOnTouchListener(this)
        super.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDetachedFromWindow() {
        super.setOnTouchListener(null)
        super.setOnClickListener(null)
        mTouchReporter?.reportOid(oid)
        super.onDetachedFromWindow()
    }

    /**
     * 该函数禁用掉，不要重复进行设置
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        throw UnsupportedOperationException("It's disallowed to set touch event listener.")
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // 如果有安全组件，需要将事件上报一次
        val toolType = event?.getToolType(0) ?: 0
        event?.let {
            cheatModel.toolType = toolType
            cheatModel.rawX = it.rawX
            cheatModel.rawY = it.rawY
            mTouchReporter?.reportTouch(it)
        }
        if (toolType == MotionEvent.TOOL_TYPE_MOUSE) {
            mTouchReporter?.reportOid(oid)
            return true
        }
        return false
    }

    override fun onClick(view: View?) {
        // With no caller listener the click is neither forwarded nor reported.
        clickListener?.let {
            it.onClick(view)
            mTouchReporter?.reportOid(oid)
        }
    }
}
