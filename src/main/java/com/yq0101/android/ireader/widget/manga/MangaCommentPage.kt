package com.yq0101.android.ireader.widget.manga

import com.yq0101.android.data.model.entity.RatingBean

/**
 * The comment page shown in the manga list after the last image of a chapter: the chapter's
 * ids and title, its comments ([comments], [totalCount] as text) and, once loaded, its rating.
 * [chapterIndex] is the chapter position in the book (also [chapterPos]).
 */
data class MangaCommentPage(
    val chapterIndex: Int,
    val contentId: String,
    val entityType: String,
    val chapterId: String,
    val chapterNo: String,
    val chapterTitle: String,
    val comments: List<Any> = emptyList(),
    val totalCount: String = "0",
    val creationStatus: Int = 0,
    var ratingBean: RatingBean? = null,
) : BaseMangaPage {
    /**
     * Mirrors chapterIndex so code that reads chapterPos of any BaseMangaPage places this page in
     * its chapter, after that chapter's images.
     */
    override val chapterPos: Int
        get() = chapterIndex

    /** A comment page is one page on its own. */
    override val index: Int
        get() = 0
}
