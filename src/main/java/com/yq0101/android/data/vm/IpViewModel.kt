package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.IpSeriesSkinResponse
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.NovelResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwaitResponse
import com.yq0101.yqmvvm.core.data.requestInViewModel

class IpViewModel: ReqBaseViewModel() {

    /** Paging cursor handed on when a merge of the IP gallery is opened ("" from the start). */
    var userId: String = ""

    /**
     * The works of the IP series [seriesId], a page at a time; [isPullDown] starts again from the
     * first page. The page (its refresh flag set to [isPullDown]) or the failure is posted to the
     * returned LiveData.
     */
    fun ipList(seriesId: String?, isPullDown: Boolean) = requestInViewModel(this) {
        if (isPullDown) pageIndex = 1
        getIpSeriesByWork(seriesId).also {
            it.refresh = isPullDown
            // The page number advances only after a success, so a failed load repeats the page.
            pageIndex++
        }
    }

    /**
     * The gallery (asset collections) of the IP series [seriesId], a page at a time by cursor;
     * [isPullDown] starts again from the first page.
     */
    fun ipSeriesMedia(seriesId: String?, isPullDown: Boolean) = requestInViewModel(this) {
        if (isPullDown) keyword = ""
        getIpSeriesByMerge(seriesId).also { it.refresh = isPullDown }
    }

    /**
     * 按id查询IP系列
     */
    suspend fun getIpSeriesByIdIndex(ipSeriesId: String?, needOtherIp: Boolean) =
        Companion.getIpSeriesByIdIndex(ipSeriesId, needOtherIp)

    /**
     * 查询IP系列皮肤配置
     */
    suspend fun getIpSeriesTheme(ipSeriesId: String?) = Companion.getIpSeriesTheme(ipSeriesId)

    /**
     * IP系列列表
     */
    suspend fun getIpSeriesPageForApp(seriesName: String?) = run {
        // The page number comes from the shared pageIndex, so callers must advance or reset it
        // between loads.
        RxHttp.get("coreIpSeries/getIpSeriesPageForApp")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("seriesName", seriesName)
            .toAwaitResponse<ApiPagerResponse<IpSeriesResponse>>().await()
    }

    /**
     * IP系列按作品归类
     */
    suspend fun getIpSeriesByWork(seriesId: String?) = run {
        RxHttp.get("coreIpSeries/getRelateCreations")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("seriesId", seriesId)
            .toAwaitResponse<ApiPagerResponse<NovelResponse>>().await()
    }

    /**
     * 按系列id分页获取IP列表
     */
    suspend fun getIpListBySeriesId(seriesId: String?) = run {
        // The call sends the paging parameters, but the result is parsed as a plain
        // List<IpResponse>, not ApiPagerResponse. So no pager metadata reaches the caller.
        RxHttp.get("coreIpSeries/getIpListBySeriesId")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("seriesId", seriesId)
            .toAwaitResponse<List<IpResponse>>().await()
    }


    /**
     * IP系列详情
     */
    suspend fun getIpSeriesDetailById(seriesId: String?) = Companion.getIpSeriesDetailById(seriesId)


    /**
     * IP系列资产列表，按游标分页，返回后记下下一页游标
     */
    suspend fun getIpSeriesByMerge(seriesId: String?) = run {
        // This list pages by cursorId instead of pageIndex. It uses the same fixed page size of 10
        // as the other list calls here.
        RxHttp.get("assets/ipAssets/listIp")
            .add("cursorId", keyword)
            .add("pageSize", 10)
            .add("seriesId", seriesId)
            .toAwaitResponse<ApiPagerResponse<MergeBean>>().await().also {
                // Stores the next cursor so the following call resumes after this page. A null
                // nextCursorId becomes "", so the stored cursor is never null.
                keyword = it.nextCursorId.orEmpty()
            }
    }


    /** The requests that use no paging state, so they can also run without a view model. */
    companion object {
        /** 按id查询IP系列 */
        suspend fun getIpSeriesByIdIndex(ipSeriesId: String?, needOtherIp: Boolean): IpSeriesResponse =
            RxHttp.get("coreIpSeries/getIpSeriesByIdIndex")
                .add("ipSeriesId", ipSeriesId)
                .add("needOtherIp", needOtherIp)
                .toAwaitResponse<IpSeriesResponse>().await()

        /** 查询IP系列皮肤配置 */
        suspend fun getIpSeriesTheme(ipSeriesId: String?): IpSeriesSkinResponse =
            RxHttp.get("coreIpSeries/getIpSeriesTheme")
                .add("ipSeriesId", ipSeriesId)
                .toAwaitResponse<IpSeriesSkinResponse>().await()

        /** IP系列详情 */
        suspend fun getIpSeriesDetailById(seriesId: String?): IpSeriesResponse =
            // This is the only request in this class sent as a form POST. The others use GET
            // query parameters.
            RxHttp.postForm("coreIpSeries/getIpSeriesDetailById")
                .add("seriesId", seriesId)
                .toAwaitResponse<IpSeriesResponse>().await()
    }
}
