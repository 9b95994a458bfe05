/*
 * Mutable holder for bottom-bar display state: slider enablement and maximum, fee title, text and
 * visibility, hint, subtitle, slider label and tag.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.data;

public class BottomBarData {
    public boolean slideEnabled;
    public int sliderMax;
    public String feeTitle;
    public CharSequence feeText;
    public String hint;
    public String subtitle;
    public String sliderText;
    public boolean feeTextVisible;
    public String tag;
}
