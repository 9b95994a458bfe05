/*
 * Renders a range of text at one fixed size. getSize and draw both use a copy of the line's paint
 * set to that size, so the width reserved matches the width drawn, and draw shifts the baseline to
 * center the text in the line.
 */
package com.didi.sdk.tools.utils.textsize;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeSpan extends ReplacementSpan {

    private float textSize;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = createSizedPaint(paint);
        // The width is truncated to an int, so 41.7 becomes 41.
        return (int) textPaint.measureText(subText.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = createSizedPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Shift the baseline so the resized text is vertically centered in the line
        int transY = (y + y + fm.descent + fm.ascent) / 2 - (bottom + top) / 2;
        // For example, with y=40, top=0, bottom=50, ascent=-20 and descent=5, transY is
        // (65/2)-25=7, so the baseline moves up to 33.
        canvas.drawText(subText.toString(), x, y - transY, textPaint);
    }

    private TextPaint createSizedPaint(Paint originalPaint) {
        // Working on a copy keeps the caller's paint, which the surrounding text also uses, at its
        // original size.
        TextPaint textPaint = new TextPaint(originalPaint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
