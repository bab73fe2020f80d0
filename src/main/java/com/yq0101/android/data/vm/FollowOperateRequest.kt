/*
 * When invoked with a ViewStateHolder, stores the followOperateBlock built from these four
 * arguments as its action and sets its state to 1.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class FollowOperateRequest(
    val targetId: String?,
    val followState: Int,
    val operateType: Int?,
    val token: String?
) : (ViewStateHolder) -> Unit {

    override fun invoke(p: ViewStateHolder) {
        p.run {
            action = followOperateBlock(targetId, followState, operateType, token)
            state = 1
        }
    }
}
