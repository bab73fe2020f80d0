/*
 * Submits a chapter rating through a ViewStateHolder with state 1.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class RatingRequest(
    private val action: String,
    private val title: String,
    private val value: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).apply {
            // The request's action field shadows the holder's. this.action is the holder's
            // property, and the labeled name is the request's string.
            this.action = submitChapterRatingBlock(this@RatingRequest.action, this@RatingRequest.title, value)
            state = 1
        }
        return Unit
    }
}
