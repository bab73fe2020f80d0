/*
 * Holds a snapshot of a reading position, given directly or built from a NovelResponse.
 */
package com.yq0101.android.ireader.widget.manga

import com.yq0101.android.data.model.entity.NovelResponse

data class BookProgress(val name: String?, val author: String?, val durChapterIndex: Int,
                        val durChapterPos: Int, val durChapterTime: Long, val durChapterTitle: String?) {

    /**
     * durChapterTime takes lastRead, and durChapterTitle reuses the book title.
     */
    constructor(book: NovelResponse)
            : this(book.title, book.authorName, book.durChapterIndex, book.durChapterPos, book.lastRead, book.title)

}
