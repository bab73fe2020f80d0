// Stands in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview).
package com.zhpan.bannerview

/**
 * Describes the banner pages: [b] gives the layout of a view type, [c] the view type of a
 * position and [a] binds one page. [c] (the property) is told about page clicks.
 */
abstract class BaseBannerAdapter<T> {
    /** Told when a page is clicked. */
    @JvmField
    var c: BannerViewPager.OnPageClickListener? = null

    /** Binds [data] at [position] into [holder]. */
    abstract fun a(holder: BaseViewHolder<T>, data: T?, position: Int)

    /** The layout resource for [viewType]. */
    abstract fun b(viewType: Int): Int

    /** The view type of the page at [position]; 0 unless overridden. */
    open fun c(position: Int): Int = 0
}
