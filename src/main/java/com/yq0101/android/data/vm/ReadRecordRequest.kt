package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.data.repository.request.NovelRepository

/**
 * Sets up a read-record request for requestInViewModel; [kind] selects the request.
 * Kind 2 saves [chapterId] as the last read chapter of the book [bookId], without loading display.
 */
class ReadRecordRequest(
    private val bookId: String?,
    private val chapterId: String?,
    private val kind: Int,
) : (ViewStateHolder) -> Unit {
    override fun invoke(holder: ViewStateHolder) {
        when (kind) {
            2 -> {
                // bookId and chapterId are passed as given, null included.
                holder.action = { NovelRepository.novelReadChapterUpdata(bookId, chapterId).await() }
                // 0 runs the request without loading display. Any kind other than 2 throws.
                holder.state = 0
            }
            else -> throw IllegalArgumentException("ReadRecordRequest: unknown kind $kind")
        }
    }
}
