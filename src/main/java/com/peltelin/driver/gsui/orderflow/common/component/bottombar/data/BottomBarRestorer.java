/*
 * Single-method callback that receives a Bundle; each implementer decides what to read from it.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.data;

import android.os.Bundle;

public interface BottomBarRestorer {
    void onBundle(Bundle bundle);
}
