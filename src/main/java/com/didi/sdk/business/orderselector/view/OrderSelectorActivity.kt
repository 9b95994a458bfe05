/*
 * Selector screen that fills a ViewPager from the flavor's tab list through PagesAdapter. start
 * builds the launch intent with the selector type and city id, and the list fragments later read
 * both back from the activity's intent.
 */
package com.didi.sdk.business.orderselector.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.orderselector.FlavorConfig
import com.didi.sdk.business.orderselector.R

/**
 * 选单页：每个标签一页订单列表
 */
class OrderSelectorActivity : AppCompatActivity() {

    /**
     * 一页订单列表的数据
     */
    interface ListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
        setTitle(R.string.order_selector_title)
        val adapter = PagesAdapter(supportFragmentManager)
        adapter.setData(FlavorConfig.getTabs())
        findViewById<ViewPager>(R.id.order_selector_pager).adapter = adapter
    }

    companion object {
        /**
         * Read back by InstantOrderListFragment.fetch, which uses 0 when the extra is missing.
         */
        const val EXTRA_TYPE = "type"
        const val EXTRA_CITY_ID = "city_id"

        fun start(context: Context, type: Int, cityId: String?) {
            val intent = Intent(context, OrderSelectorActivity::class.java)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_CITY_ID, cityId)
            // Starting an activity from a non-Activity context, such as the application, needs
            // NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
