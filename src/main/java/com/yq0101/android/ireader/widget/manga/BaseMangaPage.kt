/*
 * Exposes a page's chapter position and its index, both read-only.
 */
package com.yq0101.android.ireader.widget.manga

interface BaseMangaPage {
    val chapterPos: Int

    val index: Int
}
