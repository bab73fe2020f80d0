package com.yq0101.android.ireader.widget.manga.entities

import android.view.Gravity

/**
 * What the manga reader's footer info bar shows (stored as JSON in AppConfig.mangaFooterConfig).
 * [footerOrientation] is the text gravity inside the bar (Gravity.START, CENTER or END).
 */
data class MangaFooterConfig(
    var hideChapterLabel: Boolean = false,
    var hideChapter: Boolean = false,
    var hidePageNumberLabel: Boolean = false,
    var hidePageNumber: Boolean = false,
    var hideProgressRatioLabel: Boolean = false,
    var hideProgressRatio: Boolean = false,
    var footerOrientation: Int = Gravity.CENTER,
    var hideFooter: Boolean = false,
    var hideChapterName: Boolean = false,
)
