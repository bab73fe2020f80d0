/*
 * Logs a failed comment load for one chapter to AppLogger with the chapter index and the result's
 * message. Kind 0 uses tag ChapterComment at level 2; any other kind uses MangaError at level 5.
 */
package app.comment.ui2

import app.ext.AppLogger
import app.ui.observe.ApiResult

/**
 * Logs a failed comment load for the chapter at [chapterIndex].
 */
class ChapterCommentLogger(val chapterIndex: Int, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any argument that is not an ApiResult throws ClassCastException.
        val result = p1 as ApiResult
        when (kind) {
            0 -> AppLogger.log(
                "loadCommentListForChapter: 加载章节 $chapterIndex 评论失败: ${result.message}",
                "ChapterComment",
                2
            )
            else -> AppLogger.log(
                "[Fragment] Failed to load comments for chapter $chapterIndex: ${result.message}",
                "MangaError",
                5
            )
        }
        return Unit
    }
}
