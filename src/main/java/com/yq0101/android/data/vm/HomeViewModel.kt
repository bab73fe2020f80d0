package com.yq0101.android.data.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.yqmvvm.core.data.ApiResult
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import com.yq0101.yqmvvm.core.net.LoadingEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * View model of the home tabs (recommendations, discover, collections) and of the "me" page:
 * the paged work list of a category and the follow state of a viewed user.
 */
open class HomeViewModel : ReqBaseViewModel() {

    /**
     * Loads a page of the recommended works of the category [typeId]: the first page when
     * [isRefresh], otherwise the next one. [loadingXml] shows the page loading layout while the
     * request runs (and the error layout if it fails).
     */
    fun getNovelListByType(
        isRefresh: Boolean,
        typeId: String?,
        loadingXml: Boolean,
    ): LiveData<ApiResult<ApiPagerResponse<NovelResponse>>> {
        val result = MutableLiveData<ApiResult<ApiPagerResponse<NovelResponse>>>()
        // A refresh starts again from the first page; otherwise the page after the last successful
        // load is asked.
        if (isRefresh) pageIndex = 1
        // The page is copied before the request, so the page asked for and the next index (page +
        // 1) come from the same number, whatever pageIndex does meanwhile.
        val page = pageIndex
        // The failure status carries the same display code as the loading layout, so an error
        // replaces that layout; without the layout it is 0.
        val loadingType = if (loadingXml) 2 else 0
        // Posted before the launch so the loading layout shows at once, not when the IO coroutine
        // starts.
        if (loadingXml) getScope().stateEvent.postValue(LoadingEntity(2, "", true))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = RxHttp.get("discover/recommendations/list")
                    .add("pageNum", page)
                    .add("pageSize", 10)
                    .add("categoryId", typeId)
                    .toAwaitResponse<ApiPagerResponse<NovelResponse>>()
                    .await()
                data.refresh = isRefresh
                // The page index advances only after a successful load, so a failed page is asked again.
                pageIndex = page + 1
                if (loadingXml) getScope().stateEvent.postValue(LoadingEntity(2, "", false))
                result.postValue(ApiResult.Success(data))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Every failure gets code "-1"; a null exception message becomes "".
                val status = LoadStatusEntity("-1", e.message.orEmpty(), e, loadingType)
                if (loadingXml) getScope().stateEvent.postValue(status)
                result.postValue(ApiResult.Error(status))
            }
        }
        return result
    }

    /** Whether the current user follows [userId] (a CommResponse with isFollowed). */
    fun getFollowStatus(userId: String) = requestInViewModel(this, action = {
        followRelation(userId)
    })
}
