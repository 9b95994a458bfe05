/*
 * View contract for the slider bottom bar. It adds fee title and text, cost visibility, slider
 * label, clickability and a full-slide click listener to the base view and slide callback
 * interfaces.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.view;

import android.view.View;

import com.didi.sdk.business.view.base.IView;
import com.peltelin.driver.util.helper.SlideHelper;

public interface BottomBarContract extends IView, SlideHelper.ViewCallback {
    void setFeeTitle(String text);

    void setFeeText(CharSequence charSequence);

    void setCostVisibility(boolean isShow);

    void setSlideFullListener(View.OnClickListener listener);

    void setSliderText(String text);

    void setClickable(boolean clickable);

    String getSlideText();
}
