package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.OssBean
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.ireader.model.bean.BookChapterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import java.io.File

/*
 * Request bodies for the holders of this package (ViewStateHolder.action, LoadHolder.job): each
 * xxxBlock returns the suspending request that the holder runs; its value is the request's result.
 */

/** A request body as a ViewStateHolder or LoadHolder runs it. */
typealias RequestBlock = suspend CoroutineScope.() -> Any?

/**
 * Receivers for the request functions declared on view models whose bodies use none of the view
 * model's state, so the blocks can run them without the screen's view model.
 */
internal object StatelessRequests {
    // Created directly, outside any ViewModelStore, so they are never cleared. One instance of
    // each is shared by every block that uses it.
    val base: ReqBaseViewModel by lazy { ReqBaseViewModel() }
    val user: UserViewModel by lazy { UserViewModel() }
    val creative: CreativeSpaceViewModel by lazy { CreativeSpaceViewModel() }
}

/**
 * The OSS upload credentials (STS token, bucket host and folder): the request of
 * CreativeSpaceViewModel.getOssToken, sent without a media kind.
 */
suspend fun stsToken(): OssBean = RxHttp.postForm("assets/ossToken").toAwaitResponse<OssBean>().await()

// ─── Single-argument requests (RequestDispatcher2) ──────────────────────────────────────────

fun getIpSeriesDetailByIdBlock(seriesId: String): RequestBlock = { IpViewModel.getIpSeriesDetailById(seriesId) }

fun getIpSeriesThemeBlock(seriesId: String): RequestBlock = { IpViewModel.getIpSeriesTheme(seriesId) }

fun getNovelMangaChapterContentBlock(chapterId: String): RequestBlock = {
    NovelRepository.getNovelMangaChapterContent(chapterId).await()
}

/** The video chapter [chapterId] with its playable video (the request of ReadViewModel.chapterDetailsVideos). */
fun getNovelVideoChapterContentBlock(chapterId: String): RequestBlock = {
    RxHttp.get("creationVideo/chapter/getVideoById")
        .add("chapterId", chapterId)
        .toAwaitResponse<List<BookChapterBean>>()
        .await()
}

/**
 * Unlike ReadViewModel.getBookDetail, this neither fills an empty contentId nor publishes to
 * bookData.
 */
fun getBookDetialBlock(contentId: String): RequestBlock = { NovelRepository.getNovelDetail(contentId).await() }

fun getMemberStatsStatsBlock(memberId: String): RequestBlock = { StatelessRequests.base.getMemberStatsStats(memberId) }

fun commentLikeBlock(commentId: String): RequestBlock = { commentLike(commentId) }

fun checkIpSeriesOnShelfBlock(seriesId: String): RequestBlock = { StatelessRequests.base.checkIpSeriesOnShelfBody(seriesId) }

/** The phone number behind the one-tap login token (the first value of the request's flow). */
fun mobileByOneKeyBlock(loginToken: String): RequestBlock = { StatelessRequests.base.mobileByOneKey(loginToken).first() }

fun batchCancelCollectBlock(entityType: String): RequestBlock = { StatelessRequests.base.batchCancelCollectBody(entityType) }

fun commentLocateBlock(commentId: String): RequestBlock = { commentLocate(commentId) }

fun loginByWechatBlock(wxCode: String): RequestBlock = { StatelessRequests.base.loginByWechat(wxCode) }

fun commentDeleteBlock(commentId: String): RequestBlock = { commentDelete(commentId) }

fun getTabMenusBlock(code: String): RequestBlock = { StatelessRequests.base.getTabMenus(code) }

fun followRelationBlock(followedMemberId: String): RequestBlock = { followRelation(followedMemberId) }

fun unBindWxBlock(code: String): RequestBlock = { StatelessRequests.user.unBindWx(code) }

fun bindWechatBlock(code: String): RequestBlock = { StatelessRequests.user.bindWechat(code) }

// ─── RequestOperation ───────────────────────────────────────────────────────────────────────

/** Reports the [event] on the content [contentId] within the viewing session [sessionId]. */
fun consumptionReportBlock(event: String?, contentId: String?, sessionId: String?): RequestBlock = {
    consumptionReport(contentId.orEmpty(), event.orEmpty(), sessionId.orEmpty())
}

/**
 * A null argument is sent as "".
 */
fun commentCountBlock(entityId: String?, entityType: String?, chapterId: String?): RequestBlock = {
    commentCount(entityId.orEmpty(), entityType.orEmpty(), chapterId.orEmpty())
}

/**
 * Only codeFlag turns null into ""; phone and captchaToken are passed as they are, null included.
 */
fun sendSmsCodeBlock(phone: String?, codeFlag: String?, captchaToken: String?): RequestBlock = {
    StatelessRequests.user.sendSmsCode(phone, codeFlag.orEmpty(), captchaToken)
}

// ─── Requests with a few arguments ──────────────────────────────────────────────────────────

fun followOperateBlock(followedMemberId: String?, followAction: Int, sourceEntityType: Int?, sourceEntityId: String?): RequestBlock = {
    followOperate(followedMemberId.orEmpty(), followAction, sourceEntityType, sourceEntityId)
}

fun markAsReadBlock(msgType: Int): RequestBlock = { msgMarkAsReadRequest(msgType) }

fun typePageMsgBlock(cursorId: String, msgType: Int, pageSize: Int): RequestBlock = {
    msgTypePageRequest(cursorId, msgType, pageSize)
}

/**
 * Null ids are sent as "".
 */
fun reportChapterViewBlock(creationId: String?, chapterId: String?, sessionId: String?, duration: Long): RequestBlock = {
    StatelessRequests.base.reportChapterView(creationId.orEmpty(), chapterId.orEmpty(), sessionId.orEmpty(), duration).await()
}

fun reportSubmitBlock(
    reportedEntityId: String,
    reportType: String,
    reportedEntityType: String,
    reportedMemberId: String,
    reportReason: String,
): RequestBlock = {
    StatelessRequests.base.reportSubmit(reportedEntityId, reportType, reportedEntityType, reportedMemberId, reportReason).await()
}

fun submitChapterRatingBlock(creationId: String, chapterId: String, star: Int): RequestBlock = {
    StatelessRequests.base.submitChapterRating(creationId, chapterId, star).await()
}

fun bindPhoneBlock(phone: String, smsCode: String, submitToken: String, accessCode: String): RequestBlock = {
    StatelessRequests.base.bindPhoneBody(phone, smsCode, submitToken, accessCode)
}

fun submitUserInfoBlock(nickname: String, submitToken: String, gender: String, birthday: String): RequestBlock = {
    StatelessRequests.user.submitUserInfo(nickname, submitToken, gender, birthday)
}

fun uploadFileBlock(file: File): RequestBlock = { StatelessRequests.user.uploadFile(file) }

/**
 * Called on IpViewModel itself, with no instance, unlike the paged IpViewModel blocks below.
 */
fun getIpSeriesByIdIndexBlock(ipSeriesId: String, needOtherIp: Boolean): RequestBlock = {
    IpViewModel.getIpSeriesByIdIndex(ipSeriesId, needOtherIp)
}

/**
 * The block takes (isAdd, entityId, entityType); the request takes them in the reverse order.
 */
fun collectAddOrCancelBlock(isAdd: Boolean, entityId: String, entityType: Int): RequestBlock = {
    StatelessRequests.base.collectAddOrCancelBody(entityType, entityId, isAdd)
}

// ─── Paged requests on a view model ─────────────────────────────────────────────────────────

fun getIpSeriesPageForAppBlock(seriesName: String, viewModel: IpViewModel): RequestBlock = {
    viewModel.getIpSeriesPageForApp(seriesName)
}

/**
 * Runs on the caller's view model, not a StatelessRequests receiver, so state kept on it is used
 * and updated.
 */
fun getIpSeriesByWorkBlock(seriesId: String, viewModel: IpViewModel): RequestBlock = { viewModel.getIpSeriesByWork(seriesId) }

fun getIpSeriesByMergeBlock(seriesId: String, viewModel: IpViewModel): RequestBlock = { viewModel.getIpSeriesByMerge(seriesId) }

/** The works of the author [authorId], page viewModel.pageIndex; the page number advances after a success. */
fun getMeNovelListBlock(authorId: String, viewModel: HomeViewModel): RequestBlock = {
    NovelRepository.getMeNovelList(authorId, viewModel.pageIndex).await().also { viewModel.pageIndex++ }
}

fun getAssetsHistoryListBlock(
    viewModel: CreativeSpaceViewModel,
    entityType: String,
    unused: Any?,
    refresh: Boolean,
): RequestBlock = { viewModel.getAssetsHistoryList(entityType, refresh) }

fun getMergeListBlock(
    viewModel: CreativeSpaceViewModel,
    userId: String,
    unused: Any?,
    isCreator: Boolean,
): RequestBlock = { viewModel.fetchMergeList(userId, isCreator) }

/**
 * A null creatorId or isTop is sent as "".
 */
fun getAssetsListBlock(
    refresh: Boolean,
    viewModel: CreativeSpaceViewModel,
    creatorId: String?,
    excludeCollectionId: String,
    category: String,
    isTop: String?,
    fileType: String,
    pageSize: Int,
): RequestBlock = {
    viewModel.getAssetsList(refresh, creatorId.orEmpty(), excludeCollectionId, category, isTop.orEmpty(), fileType, pageSize)
}

fun getAuditListBlock(
    refresh: Boolean,
    viewModel: CreativeSpaceViewModel,
    auditStatus: String,
    authorId: String,
    saleStatus: String,
): RequestBlock = { viewModel.getAuditList(refresh, auditStatus, authorId, saleStatus) }

fun getCollectionAssetsBlock(
    reset: Boolean,
    viewModel: CreativeSpaceViewModel,
    source: String,
    collectionId: String,
    category: String,
    fileType: String,
    sortType: String,
    isTop: String,
    pageSize: Int,
): RequestBlock = {
    viewModel.fetchCollectionAssets(reset, source, collectionId, category, fileType, sortType, isTop, pageSize)
}

/**
 * Runs on the given view model rather than the shared receiver, and waits for the request's
 * result.
 */
fun searchIpByNameBlock(name: String, viewModel: ReqBaseViewModel, isOfficialAccount: Boolean?, enableAsset: String?): RequestBlock = {
    viewModel.searchIpByName(name, isOfficialAccount, enableAsset).await()
}
