/*
 * When invoked with a ViewStateHolder, stores the reportChapterViewBlock built from book, chapter,
 * source and view time as its action and sets its state to 0.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class ReportChapterViewRequest(
    val bookId: String?,
    val chapterId: String?,
    val sourceId: String?,
    val viewTime: Long
) : (ViewStateHolder) -> Unit {

    override fun invoke(p: ViewStateHolder) {
        p.run {
            action = reportChapterViewBlock(bookId, chapterId, sourceId, viewTime)
            state = 0
        }
    }
}
