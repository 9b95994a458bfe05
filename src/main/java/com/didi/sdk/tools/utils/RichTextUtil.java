/*
 * Builds a Spannable from text that marks parts with braces; each marked part is colored, and the
 * braces are left out.
 */
package com.didi.sdk.tools.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class RichTextUtil {

    private RichTextUtil() {
    }

    /**
     * 花括号内的文字以高亮色显示，花括号本身去掉，如 "收入{120}元"
     */
    public static CharSequence parse(String text, int highlightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf('{', index);
            // An opening brace with no closing brace after it ends the scan, and the rest of the
            // text, brace included, is copied as plain text.
            int end = start < 0 ? -1 : text.indexOf('}', start);
            if (end < 0) {
                builder.append(text, index, text.length());
                break;
            }
            builder.append(text, index, start);
            int spanStart = builder.length();
            builder.append(text, start + 1, end);
            builder.setSpan(new ForegroundColorSpan(highlightColor), spanStart, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Braces are not nested: "{a{b}c}" highlights "a{b" and leaves "c}" as plain text.
            index = end + 1;
        }
        return builder;
    }
}
