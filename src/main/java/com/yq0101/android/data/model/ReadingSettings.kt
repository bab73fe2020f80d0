/*
 * A mutable set of reader display options that defaults to size 18 text, 1.5 spacing, a light
 * background with dark text, slide paging and the first chapter.
 */
package com.yq0101.android.data.model

import android.graphics.Color

data class ReadingSettings(
    // 字号
    var fontSize: Float = 18f,
    // 行距
    var lineSpacing: Float = 1.5f,
    // 背景颜色
    var backgroundColor: Int = Color.parseColor("#F5E9D5"),
    // 字体颜色
    var textColor: Int = Color.parseColor("#333333"),
    // 亮度
    var brightness: Float = -1f,
    // 夜间模式
    var isNightMode: Boolean = false,
    // 翻页模式
    var pageMode: PageMode = PageMode.SLIDE,

    // 当前章节位置
    var currentChapterIndex: Int = 0,
    var currentScrollPosition: Int = 0
)
