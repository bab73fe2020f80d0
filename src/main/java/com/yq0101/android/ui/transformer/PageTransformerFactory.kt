/*
 * Maps each reading page mode to a fresh ViewPager2 page transformer. Because the when is returned
 * as a value, it must cover every PageMode, so a new mode will not compile until it gets a branch
 * here.
 */
package com.yq0101.android.ui.transformer

import androidx.viewpager2.widget.ViewPager2

import com.yq0101.android.data.model.PageMode

object PageTransformerFactory {
    /**
     * 根据翻页模式创建对应的翻页效果
     */
    fun create(pageMode: PageMode): ViewPager2.PageTransformer {
        return when (pageMode) {
            PageMode.SIMULATION -> SimulationPageTransformer()
            PageMode.COVER -> CoverPageTransformer()
            PageMode.SLIDE -> SlidePageTransformer()
            PageMode.SCROLL -> ScrollPageTransformer()
            PageMode.NONE -> NonePageTransformer()
        }
    }
}
