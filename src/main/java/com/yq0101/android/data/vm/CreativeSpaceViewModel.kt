package com.yq0101.android.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.ui.observe.ViewStateHolder
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.yqmvvm.core.data.requestInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * View model of the creation space screens (gallery, collections, audit, history, upload).
 * Holds the paging cursor of the current list and the author of the opened page; the list
 * requests themselves are the `CreativeSpaceViewModel.*` functions beside this class.
 */
open class CreativeSpaceViewModel : ReqBaseViewModel() {
    // The search keyword of the list is ReqBaseViewModel.keyword.

    /** Cursor id for the next page ("" for the first page). */
    var cursorId: String = ""

    /** Sort cursor for the next page ("" for the first page). */
    var cursorSort: String = ""

    /** Score cursor for the next page. */
    var cursorScore: String = ""

    /** Whether the next page continues in the pinned part ("" unknown). */
    var cursorIsTop: String = ""

    /** Owner of the list being shown. */
    var userId: String = ""

    /** Sort of the list being shown. */
    var sortType: String = ""

    /** Id of the collection page being shown. */
    var pageId: String = ""

    /** Order index cursor of the collection page. */
    var orderIndex: String = ""

    /** Sort cursor of the collection page. */
    var sort: String = ""

    // The page number of the paged (non-cursor) lists is ReqBaseViewModel.pageIndex.

    /** Category filter of the collection list ("" for all). */
    var category: String = ""

    /** Author of the opened page and its display data for the detail screens. */
    var authorId: String = ""
    var authorInfo: String = ""
    var authorDetail: String = ""

    /** Publishes the uploaded files ([fileKeys], the tokens assets/preCheck gave) as assets of the IP [ipId]. */
    fun saveUploadStatus(ipId: String, fileKeys: ArrayList<String>) =
        requestInViewModel<Any?>(this, PublishRequest(ipId, fileKeys))

    /**
     * Temporary OSS upload credentials (STS token, bucket host and folder) for uploading assets of
     * the kind [kind] (UploadValidator.MediaType.kind).
     */
    fun getOssToken(kind: Int): MutableLiveData<OssBean> = requestInViewModel(this) {
        com.bumptech.glide.e.X("assets/ossToken")
            .add("type", kind)
            .asResponse<OssBean>()
            .await()
    }

    // ─── Requests of the creation space screens ─────────────────────────────────────────────
    //
    // Each runs one of the suspend requests beside this class through requestInViewModel; the
    // returned LiveData gets the page (or its records), or the failure as app.ui.observe.ApiResult.
    // A loadingType of 2 shows the page loading/error state, 1 a loading dialog, 0 nothing.
    //
    // The list screens page with the cursors the requests keep themselves. The asset detail
    // screen (AssetsDetailActivity) keeps its cursor in keyword / cursorScore / cursorIsTop (set
    // from the opening list and from each page it gets), so the *Assets variants first copy that
    // cursor into the fields their request reads.

    /** Result of [queryReviewNumUrl]: [errCode] 0 with the audit counts in [data], or a failure. */
    class AuditStatsResponse(
        val errCode: Int,
        val data: CommResponse?,
        val message: String = "",
    )

    /** Runs [body] as a request of this view model with the loading display [loadingType]. */
    private fun <T> launchRequest(loadingType: Int, body: suspend CoroutineScope.() -> T): MutableLiveData<T> {
        /**
         * This only fills the holder; requestInViewModel runs the action and shows the loading
         * display given by state.
         */
        val setup: (ViewStateHolder) -> Unit = {
            it.action = body
            it.state = loadingType
        }
        return requestInViewModel<T>(this, setup)
    }

    /**
     * Gives "" when nobody is signed in.
     */
    private fun currentUserId(): String = AccountManager.getCurrentUser()?.id ?: ""

    /** Tab menus of the config [code] (e.g. "assets_menu"), as a list of TagResponse. */
    fun getMenu(code: String): MutableLiveData<ArrayList<TagResponse>> =
        launchRequest<ArrayList<TagResponse>>(0) { getTabMenus(code) }

    /** Audit counts of the current user (under review, passed, rejected, upload limit). */
    fun queryReviewNumUrl(): MutableLiveData<AuditStatsResponse> {
        // This call does not go through requestInViewModel, so no loading state is shown and
        // failures arrive as errCode -1.
        val result = MutableLiveData<AuditStatsResponse>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                AuditStatsResponse(0, getAuditStatistics())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A failure with no message carries "".
                AuditStatsResponse(-1, null, e.message.orEmpty())
            }
            // postValue because this runs on an IO thread. If several values are posted before the
            // main thread takes one, only the last is delivered.
            result.postValue(response)
        }
        // Each call returns a new LiveData, and its value arrives later.
        return result
    }

    /**
     * Page of the collections of [userId] (the creator's public list when [isCreator], the
     * current user's own otherwise); [refresh] starts from the first page.
     */
    fun getMergeList(refresh: Boolean, userId: String, isCreator: Boolean): MutableLiveData<ApiPagerResponse<MergeBean>> =
        launchRequest(0) { mergePage(refresh, userId, isCreator) }

    /** Same as the three-argument form with the loading display [loadingType]; gives the page's records. */
    fun getMergeList(
        refresh: Boolean,
        userId: String,
        isCreator: Boolean,
        loadingType: Int
    ): MutableLiveData<ArrayList<MergeBean>> =
        launchRequest(loadingType) { mergePage(refresh, userId, isCreator).records }

    /** Page of collections for the collection management screen, with the loading display [loadingType]. */
    fun loadMergePage(
        refresh: Boolean,
        userId: String,
        isCreator: Boolean,
        loadingType: Int
    ): MutableLiveData<ApiPagerResponse<MergeBean>> =
        launchRequest(loadingType) { mergePage(refresh, userId, isCreator) }

    private suspend fun mergePage(refresh: Boolean, userId: String, isCreator: Boolean): ApiPagerResponse<MergeBean> {
        // fetchMergeList never clears its cursors itself.
        if (refresh) {
            // Without this a refresh would continue from the last page loaded.
            cursorId = ""
            cursorSort = ""
        }
        // The flag goes on the page so observers can tell a first page from a next one.
        return fetchMergeList(userId, isCreator).apply { this.refresh = refresh }
    }

    /**
     * Records of the next page of assets of the collection (or IP, when [source] is the IP
     * gallery) [mergeId], filtered by [category] (type id), [fileType] and sorted by [sortType].
     * [silent] reloads without the page loading state (the list stays shown).
     */
    fun getMergeChildList(
        refresh: Boolean,
        mergeId: String,
        category: String,
        fileType: String,
        sortType: String,
        source: String,
        silent: Boolean
    ): MutableLiveData<ArrayList<AssetsBean>> {
        // Both are set before the request starts, so they stay set even if it fails.
        this.sortType = sortType
        this.pageId = mergeId
        // The page loading state shows only on a non-silent refresh; a silent reload or a next
        // page shows nothing.
        return launchRequest(if (refresh && !silent) 2 else 0) {
            // A top of "" applies no pinned filter.
            fetchCollectionAssets(refresh, source, mergeId, category, fileType, sortType, "", PAGE_SIZE).records
        }
    }

    /**
     * Page of the assets in the collection [collectionId] for its edit screen: [top] "1" the
     * pinned ones, "0" the others, [page_size] per page; [show_all] shows the page loading state.
     */
    @Suppress("FunctionParameterNaming")
    fun getAssetsList(
        refresh: Boolean,
        collectionId: String,
        category: String,
        show_all: Boolean,
        top: String,
        page_size: Int
    ): MutableLiveData<ApiPagerResponse<AssetsBean>> = launchRequest(if (show_all) 2 else 0) {
        // No source, file type or sort is sent for the edit screen.
        fetchCollectionAssets(refresh, "", collectionId, category, "", "", top, page_size)
    }

    /**
     * Records of a page of the assets of [userId] that can be added to the collection [mergeId]
     * (the collection's own are left out): [istop] "1" the pinned ones, "0" the others, of the
     * category [keyword]. [showLoading] starts from the first page with the page loading state.
     */
    fun queryAssets(
        showLoading: Boolean,
        keyword: String,
        userId: String,
        istop: String,
        mergeId: String,
        orderSort: String,
        pageSize: Int
    ): MutableLiveData<ArrayList<AssetsBean>> {
        // orderSort is not passed as an argument; it is kept in sortType.
        sortType = orderSort
        return launchRequest(if (showLoading) 2 else 0) {
            // showLoading also acts as the refresh flag, so showing the loading state always
            // restarts from the first page.
            getAssetsList(showLoading, userId, mergeId, keyword, istop, "", pageSize).records
        }
    }

    /**
     * Page of the assets of [creatorId] for the asset management screen: [isTop] "1" the pinned
     * ones, "0" the others, of [category]; [pageIndex] is the loading display of the request
     * (2 page state on the first load, 0 when paging).
     */
    fun loadAssetsPage(
        refresh: Boolean,
        category: String,
        creatorId: String,
        isTop: String,
        pageIndex: Int,
        pageSize: Int
    ): MutableLiveData<ApiPagerResponse<AssetsBean>> = launchRequest(pageIndex) {
        getAssetsList(refresh, creatorId, "", category, isTop, "", pageSize)
    }

    /** Page of the creations of [userId] in the category [typeId] (gallery tab of a creation space). */
    fun getGalleryList(
        refresh: Boolean,
        typeId: String,
        userId: String,
        shareCode: String = ""
    ): MutableLiveData<ApiPagerResponse<AssetsBean>> {
        // Records whose gallery is open.
        this.userId = userId
        // The asset list request has no share-code filter; shareCode only names the opened page.
        return launchRequest(if (refresh) 2 else 0) {
            getAssetsList(refresh, userId, "", typeId, "", "", PAGE_SIZE)
        }
    }

    /** Page of the current user's favorites or likes ([type]). */
    fun getCollectOrLikeList(refresh: Boolean, type: String): MutableLiveData<ApiPagerResponse<AssetsBean>> =
        launchRequest(if (refresh) 2 else 0) { fetchFavoriteOrLikeList(refresh, type, "") }

    /** Page of the browsing history of the content type [typeId]. */
    fun getHistoryList(refresh: Boolean, typeId: String): MutableLiveData<ApiPagerResponse<HistoryBean>> =
        launchRequest(if (refresh) 2 else 0) { getAssetsHistoryList(typeId, refresh) }

    /**
     * Page of the audit list of the current user: [auditStatus] "0" under review, "1" passed,
     * "2" rejected, "" with [saleStatus] "1" the ones taken off the shelves.
     */
    fun getAuditList(auditStatus: String, saleStatus: String, refresh: Boolean): MutableLiveData<ApiPagerResponse<AssetsBean>> =
        launchRequest(if (refresh) 2 else 0) { getAuditList(refresh, auditStatus, currentUserId(), saleStatus) }

    // ─── Pages of the asset detail screen ───────────────────────────────────────────────────

    /** Next page of the audit list for the detail screen (see [getAuditList]). */
    fun getAuditAssets(auditStatus: String, saleStatus: String, refresh: Boolean): MutableLiveData<ApiPagerResponse<AssetsBean>> {
        // Only next pages take the detail screen's cursor; a refresh leaves cursorSort as it is.
        if (!refresh) cursorSort = cursorScore
        return launchRequest(0) { getAuditList(refresh, auditStatus, currentUserId(), saleStatus) }
    }

    /** Next page of the browsing history of [entityType] for the detail screen. */
    fun getHistoryAssets(refresh: Boolean, entityType: String): MutableLiveData<ApiPagerResponse<HistoryBean>> =
        launchRequest(0) { getAssetsHistoryList(entityType, refresh) }

    /**
     * Next page of the assets of the collection (or IP, when [source] is the IP gallery)
     * [collectionId] for the detail screen; [topOnly] asks for the pinned ones only.
     */
    fun getMergeAssets(
        refresh: Boolean,
        collectionId: String,
        category: String,
        fileType: String,
        sortType: String,
        source: String,
        topOnly: Boolean
    ): MutableLiveData<ApiPagerResponse<AssetsBean>> {
        if (!refresh) {
            // The detail screen keeps the id cursor in keyword and the sort cursor in cursorScore.
            cursorId = keyword
            cursorSort = cursorScore
        }
        return launchRequest(0) {
            // topOnly sends "1"; otherwise "" applies no pinned filter.
            fetchCollectionAssets(refresh, source, collectionId, category, fileType, sortType, if (topOnly) "1" else "", PAGE_SIZE)
        }
    }

    /** Next page of the favorites or likes ([type]) for the detail screen. */
    fun getCollectOrLikeAssets(refresh: Boolean, type: String): MutableLiveData<ApiPagerResponse<AssetsBean>> {
        // Only the id cursor is copied for this list.
        if (!refresh) cursorId = keyword
        return launchRequest(0) { fetchFavoriteOrLikeList(refresh, type, "") }
    }

    /**
     * Next page of the assets of [userId] in [category] for the detail screen; [parentId] is a
     * collection whose assets are left out, [fileType] filters by file type.
     */
    fun getAssets(
        refresh: Boolean,
        category: String,
        userId: String,
        parentId: String = "",
        fileType: String = ""
    ): MutableLiveData<ApiPagerResponse<AssetsBean>> {
        // Same cursor copy as in getAuditAssets.
        if (!refresh) cursorSort = cursorScore
        return launchRequest(0) { getAssetsList(refresh, userId, parentId, category, "", fileType, PAGE_SIZE) }
    }

    /**
     * A page of 21 fills seven full rows of three, so a page never ends on a partial row.
     */
    companion object {
        /** Page size of the asset grids (three columns). */
        private const val PAGE_SIZE = 21
    }
}
