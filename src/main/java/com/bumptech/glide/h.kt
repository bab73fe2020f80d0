package com.bumptech.glide

import android.content.res.Resources
import android.util.TypedValue

/**
 * Screen metric helpers of the app: dp to pixel conversion and the screen height, from the
 * system display metrics.
 */
object h {

    /** [dp] in pixels, rounded to the nearest whole pixel. */
    @JvmStatic
    fun k(dp: Int): Int = (l(dp) + 0.5f).toInt()

    /** [dp] in pixels as a float. */
    @JvmStatic
    fun l(dp: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    )

    /** The screen height in pixels. */
    @JvmStatic
    fun n(): Int = Resources.getSystem().displayMetrics.heightPixels
}
