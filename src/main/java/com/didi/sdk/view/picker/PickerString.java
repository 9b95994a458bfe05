/*
 * Wraps one string shown as a picker item; the value is set only in the constructor.
 */
package com.didi.sdk.view.picker;

/**
 * 选择器中的一项文字
 */
public class PickerString {

    private String mData;

    public PickerString(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
