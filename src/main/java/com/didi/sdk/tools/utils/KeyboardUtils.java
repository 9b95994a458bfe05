/*
 * Static helpers that show or hide the soft keyboard for a view through the system
 * InputMethodManager, attach a KeyboardHideTouchListener to a view, and null out manager fields
 * that still point at views of a given context. Each method returns quietly on a null argument,
 * and those that fetch the manager also stop when it is unavailable.
 */
package com.didi.sdk.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS asks the system to hide the keyboard unless it was shown with a
            // forced request.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setHideOnTouchListener(View targetView) {
        if (targetView == null) {
            return;
        }
        // A View holds one touch listener, so this replaces any listener already set.
        targetView.setOnTouchListener(new KeyboardHideTouchListener());
    }

    /**
     * Clears the input method manager's view references that belong to the given context.
     */
    public static void releaseInputMethodRefs(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each name is looked up on the manager's runtime class; a name that class lacks throws,
        // the catch swallows it, and the loop moves to the next name.
        String[] names = new String[] {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        for (String name : names) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object value = field.get(imm);
                // Only views whose context is the same object as the argument are cleared, so
                // references held for other contexts stay untouched.
                if (value != null && value instanceof View && ((View) value).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // Ignore and continue.
            }
        }
    }
}
