// Stands in for BannerViewPager's IndicatorOptions (com.zhpan.indicator.option), kept beside IndicatorView.
package com.zhpan.indicator

import android.graphics.Color

/**
 * Indicator settings, as the app sets them: [b] style (0 circle), [c] slide mode, [d] page
 * count, [e] normal colour, [f] checked colour, [g] gap between dots, [h] dot height,
 * [i] normal dot width, [j] checked dot width (sizes in px).
 */
class IndicatorOptions {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = Color.parseColor("#8C18171C")
    @JvmField var f: Int = Color.parseColor("#8C6C6D72")
    @JvmField var g: Float = 0f
    @JvmField var h: Float = 0f
    @JvmField var i: Float = 0f
    @JvmField var j: Float = 0f
}
