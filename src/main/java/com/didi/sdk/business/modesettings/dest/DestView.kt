/*
 * Activity for the direct-route destination setting. On create it loads the current settings with
 * a GET and passes the response to the presenter's initView. show refills the items list that
 * DestAdapter renders and sets the destination label. Tapping the destination starts a POI search,
 * and results are forwarded to the presenter through onActivityResult. Saving either submits at
 * once, when the no-remind preference is set, or first opens a confirm dialog whose callbacks take
 * over. onConfirm sends the options and destination and finishes the activity on success.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.ModeSettingsConstants
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.spi.ServiceLoader
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * 顺路目的地设置页：读取当前设置、选择顺路程度与目的地，保存时提示并提交
 */
class DestView : AppCompatActivity(), IDestView {

    /**
     * Created in onCreate before any request is made, so the network callbacks can use it.
     */
    lateinit var presenter: DestPresenter
    /**
     * Shared by reference with DestAdapter, so show must change this list in place rather than
     * replace it.
     */
    private val items = mutableListOf<Any>()
    /**
     * The current destination. Null means none: the label shows the placeholder text and the save
     * request leaves dest out.
     */
    private var dest: MapServiceProvider.Poi? = null
    /**
     * Set each time the confirm dialog is built, and null until then.
     */
    private var dialogFragment: InterceptDialogWithCheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mode_dest)
        setTitle(R.string.setting_mode_dest_title)
        presenter = DestPresenter(this, this)
        findViewById<RecyclerView>(R.id.dest_items).apply {
            layoutManager = LinearLayoutManager(this@DestView)
            adapter = DestAdapter(items)
        }
        findViewById<TextView>(R.id.dest_name).setOnClickListener {
            // Passes REQUEST_POI as the request code; every activity result is then forwarded to
            // the presenter.
            ServiceLoader.load(MapServiceProvider::class.java).get()
                .startPoiSearch(this, REQUEST_POI, DestPresenter.Companion.DistanceFilter())
        }
        findViewById<TextView>(R.id.dest_save).setOnClickListener { showSaveDialog() }
        ModeSettingsOmegaUtil.trackPageShown(ModeSettingsOmegaUtil.PAGE_TYPE_MODE_SETTINGS)
        // Runs on every onCreate. An error only logs errmsg and leaves the option list empty.
        NetRequest.get(ModeSettingsConstants.getGetApiName(), emptyMap(), ListenModeResponse::class.java,
            object : NetRequestCallback<ListenModeResponse> {
                override fun onReceiveResponse(id: String?, response: ListenModeResponse?) {
                    // A null response is passed on unchanged, since initView accepts a nullable
                    // response.
                    presenter.initView(response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    ModeSettings.logError(response.errmsg)
                }
            })
    }

    /**
     * 显示取到的设置
     */
    fun show(response: ListenModeResponse) {
        items.clear()
        // If data or filterOrder is null, the list stays empty after the clear.
        response.data?.filterOrder?.let { items.addAll(it) }
        // Rebinds every row, because the whole list may have been replaced.
        findViewById<RecyclerView>(R.id.dest_items).adapter?.notifyDataSetChanged()
        updateDest(response.data?.dest)
    }

    override fun clearDestination() {
        updateDest(null)
    }

    override fun updateDest(poi: MapServiceProvider.Poi?) {
        dest = poi
        // Falls back to the none string when the poi or its name is null.
        findViewById<TextView>(R.id.dest_name).text = poi?.name ?: getString(R.string.setting_mode_dest_none)
    }

    fun setChooseEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.dest_save).isEnabled = enabled
    }

    /**
     * Null until the confirm dialog has been shown, or while the fragment holds no dialog.
     */
    fun getDialog(): Dialog? = dialogFragment?.dialog

    /**
     * Throws if called before showSaveDialog has created the fragment.
     */
    fun getDialogFragment(): DialogFragment = dialogFragment!!

    private fun showSaveDialog() {
        // When the no-remind preference is true, saving skips the dialog and confirms directly.
        if (getSharedPreferences(STORE, MODE_PRIVATE).getBoolean(NO_REMIND, false)) {
            onConfirm()
            return
        }
        // A mutable holder, so the checkbox listener can record the choice and the click callback
        // can read it later.
        val noRemind = Ref.BooleanRef()
        val checkBox = CheckBox(this).apply {
            setText(R.string.setting_mode_no_remind)
            setOnCheckedChangeListener { _, checked -> noRemind.element = checked }
        }
        // Each save tap builds a new fragment and replaces the previous reference.
        dialogFragment = InterceptDialogWithCheckBox().apply {
            message = this@DestView.getString(R.string.setting_mode_dest_confirm)
            pageInitCallBack = DestChoosePageInitCallback(this@DestView, checkBox)
            // Both callbacks receive this activity. The checkbox, the store and the no-remind
            // holder are handed to them and not handled here.
            buttonClickCallback = DestChooseClickCallback(this@DestView, StorageServiceProvider.getStore(STORE), noRemind)
            show(supportFragmentManager, "dest_confirm")
        }
    }

    /**
     * 确认保存：提交当前目的地（没有时不带）与顺路程度（与读取时同样的 filter_order）
     */
    fun onConfirm() {
        // Tracks before sending, so the event is recorded even if the request fails.
        ModeSettingsOmegaUtil.kf_orderFilter_save_ck(mapOf("dest" to dest, "filter_order" to items))
        // The options are sent as JSON of the current items list, so whatever selected value each
        // IsDirect holds is what gets saved.
        val params = mutableMapOf<String, String?>("filter_order" to Gson().toJson(items))
        // The dest key is added only when a destination is set, and it carries only the name.
        dest?.let { params["dest"] = it.name }
        NetRequest.get(ModeSettingsConstants.getSetApiName(), params, Any::class.java,
            object : NetRequestCallback<Any> {
                override fun onReceiveResponse(id: String?, response: Any?) {
                    // Success closes the page. An error only logs, so the user stays on the page.
                    finish()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    ModeSettings.logError(response.errmsg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the presenter, whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Store name used both for reading the no-remind flag and for the storage handed to the
         * click callback.
         */
        const val STORE = "mode_settings"
        const val NO_REMIND = "dest_no_remind"
        const val REQUEST_POI = 1001
    }
}
