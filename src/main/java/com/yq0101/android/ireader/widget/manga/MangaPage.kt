package com.yq0101.android.ireader.widget.manga

/**
 * 单个漫画页面的图片信息
 */
data class MangaPage(
    override val chapterPos: Int = 0,
    val chapterSize: Int,
    val mImageUrl: String = "",
    override  val index: Int = 0,
    var imageCount: Int = 0,
    //章节名字
    val mChapterName: String = "",
    //章节名字编号(主要是有一个章节编号和章节名字的区别)
    val mChapterTitle: String = "",
    //章节id
    val mChapterId: String,
    val mChapterNo: String
):BaseMangaPage
