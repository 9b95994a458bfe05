/*
 * Activity listing the titles of the current driver's stored messages, newest first, with an empty
 * view shown when there are none. start opens it from any Context.
 */
package com.peltelin.driver.msg.msgbox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity
import com.peltelin.driver.msg.HomeMsgManager

/**
 * 消息盒子：列出已保存的消息标题
 */
class MsgBoxActivity : RawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_box)
        setTitle(R.string.msg_box_title)
        val listView = findViewById<ListView>(R.id.msg_list)
        listView.emptyView = findViewById(R.id.msg_empty)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            HomeMsgManager.loadAll().map { it.mTitle ?: "" })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
