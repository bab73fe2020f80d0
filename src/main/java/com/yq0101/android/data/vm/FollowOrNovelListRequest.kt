/*
 * Prepares either a follow/fans list request (type 0) or a novel list request made through a
 * ReqBaseViewModel (type 1), chosen by the constructor. The two constructors reuse the same
 * untyped fields with different meanings, so field names don't match their contents. invoke casts
 * the fields back to the types its path needs, and the type 1 path requires a non-null viewModel.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class FollowOrNovelListRequest : (ViewStateHolder) -> Unit {
    private val type: Int
    private val viewModel: ReqBaseViewModel?
    private var isStar: Any? = null
    private var isLoadAll: Boolean
    private var loginType: Any? = null
    private var curFollowerId: Any? = null
    private var refresh: Boolean

    /**
     * Type 1 mapping: isLoadAll takes the isStar flag and drives the state, isStar holds the
     * keyword, and loginType holds the nullable flag.
     */
    constructor(refresh: Boolean, viewModel: ReqBaseViewModel?, isStar: Boolean, loginType: Boolean?, keyword: String) {
        type = 1
        this.viewModel = viewModel
        this.refresh = refresh
        isLoadAll = isStar
        this.loginType = loginType
        this.isStar = keyword
    }

    /**
     * Type 0 mapping: refresh takes loadMore, loginType takes the first string, curFollowerId the
     * second and isStar the third.
     */
    constructor(loadMore: Boolean, refresh: String, followType: String, curFollowerId: String, isLoadAll: Boolean) {
        type = 0
        this.viewModel = null
        this.refresh = loadMore
        this.isLoadAll = isLoadAll
        this.loginType = refresh
        this.curFollowerId = followType
        this.isStar = curFollowerId
    }

    override operator fun invoke(p1: ViewStateHolder): Unit {
        when (type) {
            0 -> {
                // Example: built with loadMore true, refresh is true, so state becomes 2.
                p1.state =
                    if (this@FollowOrNovelListRequest.refresh) 2 else 0
                p1.action = {
                    StatelessRequests.base.listFollowOrFans(
                        this@FollowOrNovelListRequest.loginType as String,
                        this@FollowOrNovelListRequest.curFollowerId as String,
                        this@FollowOrNovelListRequest.isStar as String,
                        this@FollowOrNovelListRequest.isLoadAll,
                    )
                }
                return Unit
            }

            else -> {
                p1.state =
                    if (this@FollowOrNovelListRequest.isLoadAll) 2 else 0
                // When refresh is set, the view model's keyword is cleared at invoke time, before
                // the action runs, and refresh is also passed on to getNovelListByType.
                if (this@FollowOrNovelListRequest.refresh) {
                    viewModel!!.keyword = ""
                }
                // A null loginType counts as false through the == true comparison.
                p1.action = {
                    viewModel!!.getNovelListByType(
                        this@FollowOrNovelListRequest.loginType as Boolean? == true,
                        this@FollowOrNovelListRequest.isStar as String,
                        this@FollowOrNovelListRequest.refresh
                    )
                }
                return Unit
            }
        }
    }
}
