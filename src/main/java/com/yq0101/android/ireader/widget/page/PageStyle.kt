package com.yq0101.android.ireader.widget.page

import androidx.annotation.ColorRes
import com.yq0101.android.R

/**
 * Colour schemes of the novel page: text colour, page background and the colour of the menus
 * shown over the page (all colour resources).
 */
enum class PageStyle(@ColorRes val fontColor: Int, @ColorRes val bgColor: Int, @ColorRes val menuColor: Int) {
    /**
     * Persisted by ordinal, so keep this order. A saved NIGHT or an unknown ordinal reads back as
     * BG_0.
     */
    BG_0(R.color._333, R.color.white, R.color.white),
    BG_1(R.color._333, R.color.F5F5F5, R.color.F5F5F5),
    BG_2(R.color._333, R.color.E7E6E6, R.color.E7E6E6),
    BG_3(R.color._333, R.color.D5D8C7, R.color.D5D8C7),
    NIGHT(R.color._999, R.color._181818, R.color._181818),
}
