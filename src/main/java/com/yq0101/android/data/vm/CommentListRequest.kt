/*
 * Stores every comment-list query parameter and, when invoked, passes them unchanged to
 * commentList as the holder's action.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class CommentListRequest(
    private val isRefresh: Boolean,
    private val start: String,
    private val size: String,
    private val count: String,
    private val uid: String,
    private val state: Boolean,
    private val time: String,
    private val page: String,
    private val sourceType: String,
    private val sourceId: String,
    private val pageSize: Int
) : (ViewStateHolder) -> Unit {
    override operator fun invoke(p1: ViewStateHolder): Unit {
        // isRefresh true gives state 2 and false gives 0, the same mapping the other list requests
        // use.
        p1.state = if (isRefresh) 2 else 0
        p1.action = { commentList(start, size, count, uid, state, time, page, sourceType, sourceId, pageSize) }
        return Unit
    }
}
