/*
 * A popup page fragment that reads its page content from the fragment arguments when it is created
 * and returns that content through getData.
 */
package com.peltelin.driver.home.banner.internal.popup;

import android.os.Bundle;

import com.peltelin.driver.home.banner.model.PopupBannerItem;

/**
 * 弹窗中的网页页，内容取自参数 key_data
 */
public class PopupWebViewFragment extends PopupBannerItemFragment {

    PopupBannerItem.Data mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the arguments have no entry under KEY_DATA, mData stays null and getData returns
            // null.
            mData = (PopupBannerItem.Data) getArguments().getSerializable(PopupKeys.KEY_DATA);
        }
    }

    @Override
    public PopupBannerItem.Data getData() {
        return mData;
    }
}
