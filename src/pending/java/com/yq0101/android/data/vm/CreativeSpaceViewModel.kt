package com.yq0101.android.data.vm

import com.yq0101.yqmvvm.core.data.requestInViewModel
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

    /** Saves uploaded files ([fileKeys], the storage keys) as assets of the IP [ipId]. */
    fun saveUploadStatus(ipId: String, fileKeys: ArrayList<String>) = requestInViewModel(this) {
        RxHttp.postJson("assets/saveUpload")
            .add("ipId", ipId)
            .add("fileKeys", fileKeys)
            .toAwaitResponse<String>()
            .await()
    }
}
