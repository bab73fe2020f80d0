/*
 * Submits a report on refId by setting reportSubmitBlock as the ViewStateHolder action with state
 * 1. The report carries its topic type, category, description and image URL.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class ReportRequest(
    private val refId: String,
    private val topicType: String,
    private val category: String,
    private val description: String,
    private val imgUrl: String
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            action =
                reportSubmitBlock(refId, topicType, category, description, imgUrl)
            state = 1
        }
        return Unit
    }
}
