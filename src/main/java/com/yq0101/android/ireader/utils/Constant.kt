package com.yq0101.android.ireader.utils

import appcontext.AppContext
import java.io.File

/**
 * Reader and creation-space constants.
 */
object Constant {
    /** Most assets that can be selected at once in the asset pickers. */
    const val MAX_SELECT_LIMIT = 50

    /** Most assets that can be picked when adding assets to a collection. */
    const val MAX_SELECT_LIMIT2 = 20

    /** Directory (ending with a separator) where downloaded book chapters are cached. */
    @JvmField
    val BOOK_CACHE_PATH: String = AppContext.app.cacheDir.absolutePath + File.separator + "book_cache" + File.separator
}
