/*
 * Converts dp to pixels: the Int forms go through SizeUtils, while dpToPxFloat multiplies by the
 * system display density without rounding.
 */
package app.net

import android.content.res.Resources
import com.blankj.utilcode.util.SizeUtils

/**
 * dp to pixels on the current display.
 */
object DensityUtils {
    fun dpToPx(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

    fun dpToPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    fun dp(dp: Int): Int = dpToPx(dp)

    fun dp2px(dp: Int): Int = dpToPx(dp)

    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)
}

fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)

val Int.dp: Int get() = DensityUtils.dpToPx(this)
