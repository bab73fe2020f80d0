package com.yq0101.android.ireader.utils

import java.io.File

/**
 * Where downloaded novel chapters are cached on disk: one directory per book under
 * [Constant.BOOK_CACHE_PATH], one `<chapter title>.nb` file per chapter.
 */
object BookManager {
    /** File suffix of a cached chapter. */
    const val SUFFIX_NB = ".nb"

    /** True when the chapter [chapterTitle] of book [bookId] has been written to the cache. */
    @JvmStatic
    fun isChapterCached(bookId: String?, chapterTitle: String?): Boolean {
        // A null or empty id or title would point into the cache root itself, so it is reported as
        // not cached.
        if (bookId.isNullOrEmpty() || chapterTitle.isNullOrEmpty()) return false
        // Same path as getBookFile builds: BOOK_CACHE_PATH already ends with a separator, so the
        // book id is appended directly.
        return File(Constant.BOOK_CACHE_PATH + bookId + File.separator + chapterTitle + SUFFIX_NB).exists()
    }

    /**
     * The cache file of chapter [chapterTitle] of book [bookId]; the book directory is created
     * when missing, the file itself is not.
     */
    @JvmStatic
    fun getBookFile(bookId: String, chapterTitle: String): File {
        val dir = File(Constant.BOOK_CACHE_PATH + bookId)
        if (!dir.exists()) dir.mkdirs()
        return File(dir, chapterTitle + SUFFIX_NB)
    }

    /** Deletes every cached chapter of book [bookId]. */
    @JvmStatic
    fun deleteBook(bookId: String) {
        // Removes the book directory itself as well as its chapter files; a partial failure is not
        // reported.
        File(Constant.BOOK_CACHE_PATH + bookId).deleteRecursively()
    }
}
