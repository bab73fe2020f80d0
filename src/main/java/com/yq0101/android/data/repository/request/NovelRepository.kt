/*
 * Builds the requests behind the novel screens: paged lists, categories, a work's detail, chapter
 * content in text or image form, and reading progress. Each method chains parameters onto an
 * RxHttpUtils request and ends in toAwaitOnResponse typed by its declared return type, so nothing
 * is sent until the returned Await is awaited. Paths are relative, unlike the captcha calls. Lists
 * are posted as JSON, while detail and chapter reads use GET.
 */
package com.yq0101.android.data.repository.request

import com.yq0101.android.app.core.net.RxHttpUtils
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import java.util.ArrayList
import rxhttp.wrapper.coroutines.Await

object NovelRepository {

    /**
     * 获取首页小说数据
     * @param pageIndex 页码
     * @param categoryFirstId 标签ID，默认为"0"
     */
    fun getNovelList(pageIndex: Int, categoryFirstId: String? = "0"): Await<ApiPagerResponse<NovelResponse>> {
        // Page size is fixed at 10, and pageIndex is passed through unchanged, so the caller and
        // server decide whether paging starts at 0 or 1. The "0" default applies only when the
        // argument is omitted, not when null is passed explicitly.
        return RxHttpUtils.postJson("creation/pageRecommendList")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("categoryFirstId", categoryFirstId)
            .toAwaitOnResponse()
    }

    /**
     * 获取我的自己小说
     */
    fun getMeNovelList(
        authorId: String,
        pageIndex: Int
    ): Await<ApiPagerResponse<NovelResponse>> {
        return RxHttpUtils.postJson("creation/pageRecommend")
            .add("authorId", authorId)
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .toAwaitOnResponse()
    }

    /**
     * 获取小说标签
     */
    fun getNovelTypes(): Await<ArrayList<TagResponse>> {
        return RxHttpUtils.postJson("category/getTopCategoryList")
            .toAwaitOnResponse()
    }

    /**
     * 获取小说详情
     */
    fun getNovelDetail(dataId: String): Await<NovelResponse> {
        // This is a GET, so rxhttp sends creationId as a query parameter rather than in a JSON
        // body.
        return RxHttpUtils.get("creation/getCreationDetailAndChapterListById")
            .add("creationId", dataId)
            .toAwaitOnResponse()
    }

    /**
     * 获取小说当前章节内容
     */
    fun getNovelChapterContent(
        bookId: String?,
        chapterId: String?,
    ): Await<BookChapterBean> {
        // The chapter id goes out under the key "chapter", whereas the comic image call below
        // names it "chapterId".
        return RxHttpUtils.get("creation/textDetail")
            .add("creationId", bookId)
            .add("chapter", chapterId)
            .toAwaitOnResponse()
    }

    /**
     * 获取漫画类型小说当前章节图集
     */
    fun getNovelMangaChapterContent(chapterId: String?): Await<ArrayList<String>> {
        return RxHttpUtils.get("creationComics/chapter/getImgContentsById")
            .add("chapterId", chapterId)
            .toAwaitOnResponse()
    }

    /**
     * 小说阅读进度更新
     */
    fun novelReadChapterUpdata(bookId: String?, chapterId: String?): Await<String> {
        // Sends the same creationId and chapter pair as the chapter text request, so the ids a
        // reader just loaded can be passed straight back.
        return RxHttpUtils.postJson("creationMember/update")
            .add("creationId", bookId)
            .add("chapter", chapterId)
            .toAwaitOnResponse()
    }

}
