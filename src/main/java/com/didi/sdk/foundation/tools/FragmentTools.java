/*
 * Static helper that removes an attached fragment from its manager.
 */
package com.didi.sdk.foundation.tools;

import androidx.fragment.app.Fragment;

public final class FragmentTools {

    private FragmentTools() {
    }

    /**
     * 从所在的 FragmentManager 移除
     */
    public static void dismiss(Fragment fragment) {
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets this run after state is saved, though the removal may
            // then be lost on restore.
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
