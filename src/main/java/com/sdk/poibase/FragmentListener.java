package com.sdk.poibase;

import androidx.fragment.app.Fragment;

/**
 * Called when a fragment is shown or hidden by the host.
 */
public interface FragmentListener {
    /**
     * 显示Fragment
     *
     * @param fragment fragment实例
     */
    void onFragmentShow(Fragment fragment);

    /**
     * 隐藏Fragment
     *
     * @param fragment fragment实例
     */
    void onFragmentHide(Fragment fragment);
}
