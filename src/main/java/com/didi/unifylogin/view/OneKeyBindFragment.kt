/*
 * Reuses the one-key login screen as a bind screen. updateView runs the parent's version first,
 * then retitles the page, hides the logo and problem entry, and shows the tip. It also puts the
 * messager into bind mode with the third-party bind scene, and getNowState reports the bind state.
 */
package com.didi.unifylogin.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState

/**
 * 一键绑定页面
 */
class OneKeyBindFragment : OneKeyLoginFragment() {

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        super.updateView()
        titleBar.setLogoShow(false)
        titleBar.title = this.activityContext.getString(R.string.login_unify_one_key_bind_title)
        titleBar.setTitleSize(activityContext, 3, 30f)
        titleBar.subTitle = this.activityContext.getString(R.string.login_unify_one_key_bind_subtitle)
        tipView?.visibility = View.VISIBLE
        mNewProblemWay.visibility = View.GONE
        problemIcon?.visibility = View.GONE
        mNewPhoneWay.text = this.activityContext.getString(R.string.login_unify_one_key_bind_other_phone)
        bindButton.setBtnText(this.activityContext.getString(R.string.login_unify_one_key_bind_btn_text))
        messager?.setBindEnabled(true)
        messager.scene = LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
    }

    override fun setOtherClause(textSpannedLaw: SpannableStringBuilder?) {
        // Clearing first hands the parent an empty builder, so no clause text already present is
        // kept.
        textSpannedLaw?.clear()
        super.setOtherClause(textSpannedLaw)
    }

    override fun initListener() {
        super.initListener()
        // These are set after super.initListener, so they override any listeners the parent set on
        // these views.
        mNewPhoneWay.setOnClickListener(NewPhoneClickListener(this))
        bindButton.setOnClickListener(BindClickListener(this))
    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
