/*
 * Hides the keyboard at the start of each touch on the view, without taking the event from the
 * view.
 */
package com.didi.sdk.tools.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时收起键盘，不消费触摸事件
 */
final class KeyboardHideTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(v);
        }
        // Returning false leaves the event unconsumed, so the view's own clicks and scrolling
        // still work.
        return false;
    }
}
