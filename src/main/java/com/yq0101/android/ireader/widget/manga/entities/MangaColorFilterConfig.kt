package com.yq0101.android.ireader.widget.manga.entities

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/**
 * Colour adjustment applied to manga pages (stored as JSON in AppConfig.mangaColorFilter):
 * [r], [g], [b] are added to the red, green and blue channels (-255..255), [a] is subtracted
 * from the alpha (0..255) and [l] is a brightness offset added to all three colours (-255..255).
 * All zero means no filter.
 */
data class MangaColorFilterConfig(
    var r: Int = 0,
    var g: Int = 0,
    var b: Int = 0,
    var a: Int = 0,
    var l: Int = 0,
) {
    /** True when every value is 0, so pages are drawn unchanged. */
    val isDefault: Boolean
        get() = r == 0 && g == 0 && b == 0 && a == 0 && l == 0

    /** The colour filter for this config, or null when it changes nothing. */
    fun toColorFilter(): ColorMatrixColorFilter? {
        if (isDefault) return null
        val matrix = ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, 0f, (r + l).toFloat(),
                0f, 1f, 0f, 0f, (g + l).toFloat(),
                0f, 0f, 1f, 0f, (b + l).toFloat(),
                0f, 0f, 0f, 1f, (-a).toFloat(),
            )
        )
        return ColorMatrixColorFilter(matrix)
    }
}
