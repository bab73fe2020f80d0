package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.IpSeriesSkinResponse
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.NovelResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwaitResponse

class IpViewModel: ReqBaseViewModel() {

    /**
     * 按id查询IP系列
     */
    fun getIpSeriesByIdIndex(ipSeriesId: String?, needOtherIp: Boolean) = launchFlow {
        RxHttp.get("coreIpSeries/getIpSeriesByIdIndex")
            .add("ipSeriesId", ipSeriesId)
            .add("needOtherIp", needOtherIp)
            .toAwaitResponse<IpSeriesResponse>().await()
    }

    /**
     * 查询IP系列皮肤配置
     */
    fun getIpSeriesTheme(ipSeriesId: String?) = launchFlow {
        RxHttp.get("coreIpSeries/getIpSeriesTheme")
            .add("ipSeriesId", ipSeriesId)
            .toAwaitResponse<IpSeriesSkinResponse>().await()
    }

    /**
     * IP系列列表
     */
    fun getIpSeriesPageForApp(seriesName: String?) = launchFlow {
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
    fun getIpSeriesByWork(seriesId: String?) = launchFlow {
        RxHttp.get("coreIpSeries/getRelateCreations")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("seriesId", seriesId)
            .toAwaitResponse<ApiPagerResponse<NovelResponse>>().await()
    }

    /**
     * 按系列id分页获取IP列表
     */
    fun getIpListBySeriesId(seriesId: String?) = launchFlow {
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
    fun getIpSeriesDetailById(seriesId: String?) = launchFlow {
        // This is the only request in this class sent as a form POST. The others use GET query
        // parameters.
        RxHttp.postForm("coreIpSeries/getIpSeriesDetailById")
            .add("seriesId", seriesId)
            .toAwaitResponse<IpSeriesResponse>().await()
    }


    /**
     * IP系列资产列表，按游标分页，返回后记下下一页游标
     */
    fun getIpSeriesByMerge(seriesId: String?) =  launchFlow {
        // This list pages by cursorId instead of pageIndex. It uses the same fixed page size of 10
        // as the other list calls here.
        RxHttp.get("assets/ipAssets/listIp")
            .add("cursorId", cursorId)
            .add("pageSize", 10)
            .add("seriesId", seriesId)
            .toAwaitResponse<ApiPagerResponse<MergeBean>>().await().also {
                // Stores the next cursor so the following call resumes after this page. A null
                // nextCursorId becomes "", so the stored cursor is never null.
                cursorId = it.nextCursorId.orEmpty()
            }
    }

}
