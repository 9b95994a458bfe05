/*
 * On a click, moves the fragment's login messenger to the new-phone state, reading the fragment's
 * messager field directly, so that field must be set before the click.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

/**
 * 绑定其他手机号
 */
class NewPhoneClickListener implements View.OnClickListener {

    private final OneKeyBindFragment fragment;

    NewPhoneClickListener(OneKeyBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.messager.goToState(LoginState.STATE_NEW_PHONE);
    }
}
