package com.yq0101.android.data.vm

import com.yq0101.android.ireader.widget.manga.BaseMangaPage

/**
 * The page the comic reader shows, as ReadMangaViewModel.pageLiveData emits it: the chapter
 * ([chapterId], its position [chapterPos] in the book), the page [index] within the chapter and the
 * chapter's loaded [pages] (images and the comment page).
 */
data class MangaCacheModel(
    val chapterId: String = "",
    val chapterPos: Int = 0,
    val index: Int = 0,
    val pages: List<BaseMangaPage> = emptyList(),
)
