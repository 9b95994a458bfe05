/*
 * FrameLayout implementation of the bottom-bar contract that inflates a layout holding a
 * SliderBottom and forwards most calls to it. Every constructor inflates the layout, and that is
 * the only place the slider field is assigned, so setters are usable once construction returns. A
 * completed slide is passed from the slider to the registered click listener with a null View.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.orderflow.common.view.SliderBottom;
import com.peltelin.driver.sdk.util.StringUtil;

public class BottomBarView extends FrameLayout implements BottomBarContract {
    private SliderBottom slider;
    private View.OnClickListener slideFullListener;

    public BottomBarView(Context context) {
        super(context);
        init(context);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates into the given container instead of this view, so the slider is looked up there; no
     * AttributeSet is applied.
     */
    public BottomBarView(Context context, ViewGroup container, String mapId) {
        super(context);
        initView(context, container);
    }

    public void init(Context context) {
        initView(context, this);
    }

    private void initView(Context context, ViewGroup container) {
        // A null container falls back to this view, the same target the init path uses.
        if (container == null) {
            container = this;
        }
        // 0xFFFFFFFF is opaque white in ARGB; it is set on this view even when the layout goes
        // into another container.
        setBackgroundColor(0xFFFFFFFF);
        inflate(context, R.layout.gopick_bottombar_layout, container);
        // findViewById searches only the container that received the layout, so slide_btn must
        // exist in that layout, or slider stays null and later calls throw NullPointerException.
        slider = (SliderBottom) container.findViewById(R.id.slide_btn);
        // Must run after slider is assigned, because it registers on that instance.
        bindListener();
    }

    @Override
    public void setFeeTitle(String title) {
        slider.setFeeTitle(title);
    }

    @Override
    public void setFeeText(CharSequence text) {
        // Null or empty text is ignored rather than clearing the field, so the previous fee stays
        // shown; converting to String drops any spans.
        if (text == null || StringUtil.isEmpty(text.toString())) {
            return;
        }
        slider.setFeeText(text.toString());
    }

    @Override
    public void setCostVisibility(boolean show) {
        slider.setFeeTextVisible(show);
    }

    @Override
    public void setSlideFullListener(View.OnClickListener listener) {
        this.slideFullListener = listener;
    }

    @Override
    public void setSliderText(String text) {
        // Empty text is skipped for the same reason, leaving the current label in place.
        if (StringUtil.isEmpty(text)) {
            return;
        }
        slider.setSliderText(text);
    }

    @Override
    public String getSlideText() {
        return slider.getSliderText();
    }

    private void bindListener() {
        slider.setViewListener(this::onSlideFull);
    }

    /**
     * Adapts the slider's no-argument callback to OnClickListener by passing null as the View, so
     * listeners must not read that argument; with no listener set, a full slide does nothing.
     */
    private void onSlideFull() {
        if (slideFullListener != null) {
            slideFullListener.onClick(null);
        }
    }

    /**
     * Overrides View.setClickable without calling super, so clickability changes on the slider,
     * not on this FrameLayout.
     */
    @Override
    public void setClickable(boolean clickable) {
        slider.setClickable(clickable);
    }

    @Override
    public boolean isSlideEnabled() {
        return slider.isSlideEnabled();
    }

    /**
     * Both bounds are passed to the slider unchanged, with no checks here.
     */
    @Override
    public void setSlideRange(int range, int minRange) {
        slider.setSlideRange(range, minRange);
    }

    @Override
    public View getView() {
        return this;
    }
}
