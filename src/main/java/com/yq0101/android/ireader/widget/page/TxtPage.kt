/*
 * Holds one page's data: its position, title, text lines, a titleLines count and flags for comment
 * and completion pages.
 */
package com.yq0101.android.ireader.widget.page

import android.graphics.Bitmap

class TxtPage {
    var position: Int = 0
    var title: String? = null
    var lines: MutableList<String>? = null

    var commentBitmap: Bitmap? = null

    var titleLines: Int = 0
    var isCommentPage = false

    var completionPage = false
}
