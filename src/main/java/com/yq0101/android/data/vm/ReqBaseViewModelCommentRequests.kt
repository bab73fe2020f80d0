package com.yq0101.android.data.vm

import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * The comment list's requests as the comment controller issues them; each runs in this view model
 * and hands its result (or the failure) to the returned LiveData.
 */

/** One page of the replies under the top-level comment [parentId], after the given cursor. */
fun ReqBaseViewModel.requestCommentReplies(
    entityId: String,
    entityType: String,
    chapterIndex: String,
    parentId: String,
    cursorId: String,
    cursorScore: String,
) = requestInViewModel(this) {
    // Page size is this view model's pageSize, not a caller argument.
    replyCommentList(entityId, entityType, cursorId, cursorScore, pageSize, chapterIndex, parentId).await()
}

/**
 * One page of top-level comments of the entity after the cursor ([cursorId], [cursorScore]; empty
 * for the first page), in the order [sort], [pageSize] at a time.
 */
fun ReqBaseViewModel.commentList(
    entityId: String,
    entityType: String,
    chapterIndex: String,
    chapterId: String,
    cursorId: String,
    cursorScore: String,
    sort: String,
    pageSize: Int,
) = requestInViewModel(this) {
    // Names the package-level commentList, not this extension of the same name; the fifth and
    // sixth arguments are always false and "".
    com.yq0101.android.data.vm.commentList(
        entityId, entityType, chapterIndex, chapterId, false, "", cursorId, cursorScore, sort, pageSize,
    )
}

/** Deletes the comment or reply [commentId]. */
fun ReqBaseViewModel.delComment(commentId: String) = requestInViewModel(this) { commentDelete(commentId) }
