/*
 * Vertical button with a fee title, a fee line and a slider label, all built in code. A touch that
 * goes down and is released at least the slide range further right fires onSlideFull. The range
 * comes from setSlideRange or, if that left it at zero or below, from 80 percent of the current
 * width.
 */
package com.peltelin.driver.gsui.orderflow.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.util.helper.SlideHelper;

/**
 * 滑动确认按钮：上方费用标题与费用，下方滑块文字；按住向右滑过滑动距离后松手即滑到底
 */
public class SliderBottom extends LinearLayout implements SlideHelper.ViewCallback {

    /**
     * 滑到底
     */
    public interface ViewListener {
        void onSlideFull();
    }

    private final TextView feeTitle;
    private final TextView feeText;
    private final TextView slider;
    private ViewListener listener;
    private int slideRange;
    private float downX;

    public SliderBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        feeTitle = new TextView(context);
        feeText = new TextView(context);
        slider = new TextView(context);
        slider.setGravity(Gravity.CENTER);
        slider.setTextColor(0xFFFFFFFF);
        slider.setBackgroundColor(context.getColor(R.color.highlight));
        // Converts 48 density-independent pixels to pixels, for example 96 at density 2.
        slider.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        addView(feeTitle);
        addView(feeText);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFeeTitle(String title) {
        feeTitle.setText(title);
    }

    public void setFeeText(String text) {
        feeText.setText(text);
    }

    public void setFeeTextVisible(boolean visible) {
        feeText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSliderText(String text) {
        slider.setText(text);
    }

    public String getSliderText() {
        return slider.getText().toString();
    }

    public void setViewListener(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSlideEnabled() {
        // Both must hold, so setClickable(false) alone disables sliding.
        return isClickable() && isEnabled();
    }

    @Override
    public void setSlideRange(int range, int minRange) {
        // The larger value wins; for example, range 120 with minimum 200 stores 200.
        slideRange = Math.max(range, minRange);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSlideEnabled()) {
            // Returning false while disabled lets touches fall through to the views behind.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Consuming DOWN is required for this view to receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                // Example: slideRange 0 on a 500-pixel-wide view gives 400, so the release must be
                // 400 or more pixels right of the down point; leftward movement is negative and
                // never fires.
                float range = slideRange > 0 ? slideRange : getWidth() * 0.8f;
                if (event.getX() - downX >= range && listener != null) {
                    listener.onSlideFull();
                }
                return true;
            default:
                // Moves and cancels are consumed without action; only the down and release
                // positions matter.
                return true;
        }
    }
}
