/*
 * A view-model base that exposes one call per server operation for members, follows, collections,
 * comments, chapters and reading reports. Most public methods hand a suspend body to
 * requestInViewModel together with this view model. A few others pass a prepared request object
 * instead. Each body names an endpoint path, then uses postBuild, getBuild or postJsonBuilder to
 * fill parameters with add. It ends in awaitResult typed to what the caller expects.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.RatingBean
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.data.requestInViewModel

open class ReqBaseViewModel : BaseViewModel() {
    var pageIndex = 0
    /**
     * Inside listComments, a parameter with the same name shadows this field, so the size that
     * call sends is whatever its caller passes.
     */
    val pageSize = 20
    /**
     * getIpSeriesList takes its own keyword parameter, which shadows this field, so that call
     * neither reads nor updates it.
     */
    var keyword = ""
    val maxRetries = 5

    /**
     * The matching Body method does the HTTP work. This wrapper only passes it to
     * requestInViewModel with this view model as owner.
     */
    fun checkIpSeriesOnShelf(seriesId: String?) = requestInViewModel(this) { checkIpSeriesOnShelfBody(seriesId) }

    /**
     * A null entityType is allowed here, because batchCancelCollectBody sends an empty string in
     * its place.
     */
    fun batchCancelCollect(entityType: String?) = requestInViewModel(this) { batchCancelCollectBody(entityType) }

    fun checkCollect(entityType: Int, entityId: String) = requestInViewModel(this) { checkCollectBody(entityType, entityId) }

    /**
     * The meaning of entityId depends on isAdd: when adding it is the entity's id, and when
     * cancelling it is sent as the collect id.
     */
    fun collectAddOrCancel(entityType: Int, entityId: String, isAdd: Boolean) =
        requestInViewModel(this) { collectAddOrCancelBody(entityType, entityId, isAdd) }

    /**
     * The three optional values default to empty strings. bindPhoneBody adds all four fields
     * whatever their content, so empty values are still sent.
     */
    fun bindPhone(
        phone: String,
        smsCode: String = "",
        submitToken: String = "",
        accessCode: String = "",
    ) = requestInViewModel(this) { bindPhoneBody(phone, smsCode, submitToken, accessCode) }

    @JvmOverloads
    fun listComments(
        entityId: String,
        entityType: String,
        chapterIndex: String = "",
        chapterId: String = "",
        isRefresh: Boolean = false,
        accountId: String? = "",
        cursorId: String = "",
        cursorScore: String = "0",
        sort: String = "",
        pageSize: Int,
        onlyMine: Boolean = false,
    ) = requestInViewModel(
        this,
        // The CommentListRequest built here sets up the holder; its fields go in commentList's
        // order (entityId, entityType, chapterIndex, chapterId, includeChildren, parentId,
        // cursorId, cursorScore, sort, pageSize). onlyMine and accountId have no commentList
        // parameter and are not sent.
        CommentListRequest(
            isRefresh, entityId, entityType, chapterIndex, chapterId, false, "",
            cursorId, cursorScore, sort, pageSize,
        )
    )


    /**
     * IP series whose name matches [keyword], a page at a time ([init] starts again from the first
     * page); [isOfficialAccount] and [enableAsset] narrow the search when given.
     */
    fun getIpSeriesList(init: Boolean, keyword: String, isOfficialAccount: Boolean?, enableAsset: String?) =
        requestInViewModel(this, AuditSortRequest(init, this, keyword, isOfficialAccount, enableAsset.orEmpty()))

    fun getMemberInfo(memberId: String) = requestInViewModel(this) { getMemberInfoBody(memberId) }

    /** Likes or unlikes (the server toggles) the comment [commentId]. */
    fun likeComment(commentId: String) = requestInViewModel(this) { commentLike(commentId) }

    /**
     * Follows ([followState] 1) or cancels the follow of [followedMemberId]; the short form names
     * no source entity ([operateType] is its type, [token] its id).
     */
    fun followMember(followedMemberId: String, followState: Int) = followMember(followedMemberId, followState, null, "")
    fun followMember(followedMemberId: String, followState: Int, operateType: Int?, token: String?) =
        requestInViewModel(this, FollowOperateRequest(followedMemberId, followState, operateType, token))

    /** Follows [userId] when [follow] is 1, otherwise cancels the follow (state 2). */
    fun followUser(userId: String, follow: Int) = followMember(userId, if (follow == 1) 1 else 2)

    /**
     * Both defaults, an empty target id and mode 0, are still sent, because getUserProfileBody
     * adds the two fields without checks.
     */
    fun getUserProfile(targetUserId: String = "", mode: Int = 0) = requestInViewModel(this) { getUserProfileBody(targetUserId,mode) }

    fun getCreationChapter(creationId: String, chapterId: String) = requestInViewModel(this) { getCreationChapterBody(creationId, chapterId) }

    /**
     * viewTime goes to the server unchanged as a Long. The caller decides its unit.
     */
    fun reportReadingTime(bookId: String, chapterId: String, sessionId: String, viewTime: Long) = requestInViewModel(this) { reportChapterView(bookId, chapterId, sessionId, viewTime) }

    /**
     * Posts rating for one chapter of a creation and yields the RatingBean the server returns.
     */
    fun getChapterStatus(rating: Int, creationId: String, chapterId: String) = requestInViewModel(this) { chapterRating(rating, creationId, chapterId) }


    /**
     * Leaving chapterIndex empty sends a comment with only entityId, entityType and content.
     * commentAddBody decides which optional fields travel.
     */
    fun commentAdd(
        entityId: String,
        entityType: String,
        content: String,
        chapterIndex: String = "",
        chapterId: String = "",
        parentId: String = "",
    ) = requestInViewModel(this) {
        // The label returns the body's String result from the lambda handed to requestInViewModel.
        return@requestInViewModel commentAddBody(entityId, entityType, content, chapterIndex, chapterId, parentId)
    }

    /**
     * Unlike the lambda-based calls, this one builds a RequestOperation object and gives it to
     * requestInViewModel.
     */
    fun reportComment(
        entityId: String,
        entityType: String,
        extraInfo: String,
    ) = requestInViewModel(this, RequestOperation(entityId, entityType, extraInfo, 1))

    /**
     * smsCode, submitToken and accessCode are nullable here, but every value is added under its
     * key without any check.
     */
    suspend fun bindPhoneBody(
        phone: String,
        smsCode: String?,
        submitToken: String?,
        accessCode: String?,
    ): UserInfo = "auth/bindRegisterAndLogin".postBuild {
        add("phone", phone)
        add("code", smsCode)
        add("submitToken", submitToken)
        add("accessCode", accessCode)
    }.awaitResult<UserInfo>()

    /**
     * One method covers two endpoints. For example, isAdd = true with entityId "42" posts
     * entityType and entityId "42" to addCollect. isAdd = false issues a GET to cancelCollect with
     * collectId "42" and does not send entityType.
     */
    suspend fun collectAddOrCancelBody(
        entityType: Int,
        entityId: String,
        isAdd: Boolean,
    ): String = (if (isAdd) "collect/addCollect".postBuild {
        add("entityType", entityType)
        add("entityId", entityId)
    } else "collect/cancelCollect".getBuild {
        add("collectId", entityId)
    }).awaitResult<String>()


    suspend fun checkCollectBody(
        entityType: Int,
        entityId: String,
    ): CommResponse = "collect/checkCollect".postBuild {
        add("entityType", entityType)
        add("entityId", entityId)
    }.awaitResult<CommResponse>()

    internal suspend fun batchCancelCollectBody(entityType: String?): Boolean =
        "collect/batchCancelCollect".postBuild {
            // A null type becomes an empty string, so the entityType parameter is always present
            // in the post.
            add("entityType", entityType ?: "")
        }.awaitResult<Boolean>()

    private suspend fun getUserProfileBody(userId: String, mode: Int): UserInfo =
        "member/profile".postBuild {
            add("targetUserId", userId)
            add("mode",mode)
        }.awaitResult<UserInfo>()


    /**
     * seriesId goes to add as it is, so a null id is not replaced the way batchCancelCollectBody
     * replaces a null type.
     */
    internal suspend fun checkIpSeriesOnShelfBody(seriesId: String?): Boolean =
        "coreIpSeries/checkIpSeriesOnShelf".getBuild {
            add("seriesId", seriesId)
        }.awaitResult<Boolean>()

    private suspend fun followMemberBody(
        followedMemberId: String?,
        followState: Int,
        operateType: Int?,
        token: String?,
    ): Any? = when (followState) {
        1 -> "member/follow/follow".postBuild {
            add("followedMemberId", followedMemberId)
        }.awaitResult<CommResponse>()

        2, 3 -> "member/follow/cancel".postBuild {
            add("followedMemberId", followedMemberId)
            add("followState", followState)
            add("operateType", operateType)
            addUnNull("token", token)
        }.awaitResult<Any?>()

        else -> throw IllegalArgumentException("参数有误")
    }

    private suspend fun getCreationChapterBody(
        creationId: String,
        chapterId: String?,
    ): BookChapterBean = "creation/${creationId}".getBuild {
        add("chapterId", chapterId)
    }.awaitResult<BookChapterBean>()

    private suspend fun reportChapterView(
        bookId: String,
        chapterId: String,
        sessionId: String,
        viewTime: Long,
    ): Any? = "readingCollect/Report".postJsonBuilder {
        add("bookId", bookId)
        add("chapterId", chapterId)
        add("sessionId", sessionId)
        add("viewTime", viewTime)
    }.awaitResult<Any?>()

    private suspend fun getMemberInfoBody(memberId: String?): CommResponse = "member/detail".getBuild {
        add("memberId", memberId)
    }.awaitResult<CommResponse>()

    /**
     * Optional fields depend on chapterIndex and parentId. For example, chapterIndex "3" with
     * parentId "0" sends chapterIndex, chapterId and parentId "0". With parentId "17" it sends
     * chapterIndex and parentId but no chapterId. An empty chapterIndex drops both chapter fields.
     */
    suspend fun commentAddBody(
        entityId: String,
        entityType: String,
        content: String,
        chapterIndex: String,
        chapterId: String,
        parentId: String,
    ): String =
        "comment/add".postBuild {
            add("entityId", entityId)
            add("entityType", entityType)
            add("content", content)
            if (chapterIndex.isNotEmpty()) {
                add("chapterIndex", chapterIndex)
            }
            if (chapterIndex.isNotEmpty() && (parentId.isBlank() || parentId == "0")) {
                //只有一级评论才添加
                add("chapterId", chapterId)
            }
            // A parentId of "0" is not empty, so it is still sent even though the chapterId check
            // above treats it like a top-level comment.
            if (parentId.isNotEmpty()) {
                add("parentId", parentId)
            }
        }.awaitResult()


    private suspend fun chapterRating(
        rating: Int,
        creationId: String,
        chapterId: String,
    ): RatingBean =
        "creation/chapterRating/${creationId}/${chapterId}".postBuild {
            add("rating", rating)
        }.awaitResult<RatingBean>()




}
