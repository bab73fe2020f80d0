/*
 * Advances or restarts paging on an IpViewModel, then loads that page of IP series into a
 * ViewStateHolder with a state supplied by the caller.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class IpSeriesPageRequest(
    private val state: Int,
    private val vm: IpViewModel,
    private val uid: String,
    private val reset: Boolean
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            val viewModel = vm
            // The index changes before the block is built, so 2 becomes 3 when reset is false.
            if (reset) {
                viewModel.pageIndex = 1
            } else {
                viewModel.pageIndex += 1
            }
            action = getIpSeriesPageForAppBlock(uid, viewModel)
            this.state = this@IpSeriesPageRequest.state
        }
        return Unit
    }
}
