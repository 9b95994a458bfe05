package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {

        @JvmStatic
        private val layoutInflater by lazy {
            // The inflater is built once from the application context wrapped in its theme, so
            // every inflation below shares that theme rather than any activity theme.
            with(SpiDepsApi.getAppContext()) {
                ContextThemeWrapper(this, theme).run {

                    LayoutInflater.from(this)
                }
            }
        }

    }

    /**
     *
     * @see [android.content.res.Resources.getString]
     *
     * @return [@receiver] <= 0 , will return empty string
     *
     * otherwise will return a nonnull string
     *
     */

    fun Int.getAsString(): String =
            if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)

    /**
     *
     * @see [android.content.res.Resources.getString]
     *
     * @return [@receiver] <= 0 , will return empty string
     *
     * otherwise will return a nonnull string
     *
     */

    fun Int.getAsString(vararg params: Any?): String =
            if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)

    /**
     *
     * @see [android.content.res.Resources.getColor]
     *
     * when [@receiver] <= 0 will return 0(means transparent),
     *
     * otherwise will return a RGB [Int] value
     *
     */

    @ColorInt
    fun Int.getAsColor() =
            if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)

    /**
     *
     * @see [android.graphics.Color.parseColor]
     *
     * when [@receiver] == null will return [default],
     *
     * when [@receiver] != null , will return [android.graphics.Color.parseColor(receiver)]
     * and if exception raised , [default] will be returned
     *
     */

    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int {
        if (this == null) {
            return default
        }

        // Color.parseColor throws on an empty or malformed string; any throwable is mapped to the
        // default instead.
        return try {
            Color.parseColor(this)
        } catch (e: Throwable) {
            default
        }
    }

    fun Int.getAsDrawable(): Drawable =

            SpiDepsApi.getAppContext().resources.getDrawable(this)

    fun Int.getAsPixels() =

            SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * Uses system display metrics, not the app resources, so an app-level density override does
     * not apply; for example 8 at density 2.75 gives 22.0, truncated to 22.
     */
    fun Number.dp2px() =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    this.toFloat(), Resources.getSystem().displayMetrics).toInt()

    /**
     * layout inflate
     */

    fun Int.inflate(parent: ViewGroup? = null,
                    attachToParent: Boolean = false) =

            layoutInflater.inflate(this, parent, attachToParent)

    /**
     * The cast is unchecked; a mismatch shows up as ClassCastException at the call site, not here.
     */
    fun <T: View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T =

            @Suppress("UNCHECKED_CAST")
            layoutInflater.inflate(layout, this, attachToParent) as T

    /**
     * get ViewModel instance
     */

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
            configLiveData: T.() -> Unit = {}): T {

        // The provider returns the existing instance for this owner if one exists, so the config
        // block runs again on every call.
        val viewModel = ViewModelProvider(this).get(T::class.java)

        configLiveData(viewModel)

        return viewModel
    }

    /**
     * Same as getSelfViewModel but with an explicit owner; the config block runs on every call,
     * including when the instance is reused.
     */
    inline fun <reified T : ViewModel> getViewModel(
            owner: ViewModelStoreOwner,
            configLiveData: T.() -> Unit = {}): T {

        val viewModel = ViewModelProvider(owner).get(T::class.java)

        configLiveData(viewModel)

        return viewModel
    }


}
