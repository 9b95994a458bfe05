/*
 * Builds ARGB color ints with a new alpha byte. The extension helpers and the float variant all go
 * through the clamping integer variant.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

class ColorUtil {

    fun Int.getWithAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    fun Int.getWithAlphaInt(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {
        @JvmStatic
        fun getColorWithAlpha(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
            // The float alpha is scaled and truncated, so 0.5 gives 127, not 128.
            return getColorWithAlphaInt(color, (alpha * 255).toInt())
        }

        @JvmStatic
        fun getColorWithAlphaInt(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
            val a = Math.min(255, Math.max(0, alpha))
            // The alpha is clamped to 0..255 first, then it replaces the top byte. For example,
            // 0xFF123456 with alpha 128 gives 0x80123456.
            return a shl 24 or (color and 0xFFFFFF)
        }

    }


}
