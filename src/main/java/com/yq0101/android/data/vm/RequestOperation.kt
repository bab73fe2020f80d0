/*
 * Fills a ViewStateHolder with one of three request blocks chosen by operationType, each built
 * from the same target id, target type and extra info.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R

class RequestOperation(
    val targetId: String?,
    val targetType: String?,
    val extraInfo: String?,
    val operationType: Int
) : (ViewStateHolder) -> Unit {

    override fun invoke(p: ViewStateHolder) {
        // 0 picks the consumption report and 1 the comment count, both with state 0; any other
        // value, such as 2 or -1, sends an SMS code with state 1 and a loading title.
        when (operationType) {
            0 -> {
                p.run {
                    action = consumptionReportBlock(targetId, targetType, extraInfo)
                    state = 0
                }
            }
            1 -> {
                p.run {
                    action = commentCountBlock(targetId, targetType, extraInfo)
                    state = 0
                }
            }
            else -> {
                p.run {
                    action = sendSmsCodeBlock(targetId, targetType, extraInfo)
                    state = 1
                    title = com.bumptech.glide.g.z(R.string.loading_send_code)
                }
            }
        }
    }
}
