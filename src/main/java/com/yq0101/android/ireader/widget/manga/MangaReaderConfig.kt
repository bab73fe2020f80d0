/*
 * Immutable reader settings: the defaults give left-to-right paging with the cover animation, auto
 * paging off at speed 5, volume-key paging on, no color filter, and E-Ink and gray off; changing a
 * setting needs a new instance, for example through copy().
 */
package com.yq0101.android.ireader.widget.manga

import com.yq0101.android.ireader.widget.manga.entities.MangaColorFilterConfig

/**
 * 漫画阅读器配置
 */
data class MangaReaderConfig(
    /** 阅读翻页方向 */
    val scrollMode: Int = SCROLL_MODE_PAGE_LEFT_TO_RIGHT,
    /** 翻页动画 */
    val pageAnimation: Int = PAGE_ANIM_COVER,
    /** 自动阅读模式 */
    val autoPageEnabled: Boolean = false,
    /** 自动阅读速度 */
    val autoPageSpeed: Int = 5,
    /** 音量键翻页 */
    val volumeKeyPage: Boolean = true,
    /** 色彩滤镜 */
    val colorFilter: MangaColorFilterConfig? = null,
    /** E-Ink 模式 */
    val enableEInk: Boolean = false,
    /** 灰度模式 */
    val enableGray: Boolean = false
) {
    /**
     * These codes go into the plain Int fields scrollMode (0 to 4) and pageAnimation (0 to 3), and
     * the class does not check that a stored value is one of them.
     */
    companion object {
        // 阅读方向
        const val SCROLL_MODE_PAGE_LEFT_TO_RIGHT = 0  // 左到右
        const val SCROLL_MODE_PAGE_RIGHT_TO_LEFT = 1  // 右到左
        const val SCROLL_MODE_PAGE_TOP_TO_BOTTOM = 2  // 上到下
        const val SCROLL_MODE_WEBTOON = 3               // 条漫 (上下滚动)
        const val SCROLL_MODE_WEBTOON_WITH_GAP = 4     // 条漫带间距
        
        // 翻页动画
        const val PAGE_ANIM_COVER = 0      // 覆盖
        const val PAGE_ANIM_SLIDE = 1      // 滑动
        const val PAGE_ANIM_SIMULATION = 2 // 仿真
        const val PAGE_ANIM_SCROLL = 3     // 滚动
    }
}
