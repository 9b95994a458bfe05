/*
 * Passes a click on to the fragment's signIn; the clicked view is ignored, and the fragment is
 * fixed at construction.
 */
package com.didi.unifylogin.view;

import android.view.View;

/**
 * 一键绑定本机号码
 */
class BindClickListener implements View.OnClickListener {

    private final OneKeyBindFragment fragment;

    BindClickListener(OneKeyBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.signIn();
    }
}
