/*
 * Loads IP series into a ViewStateHolder by work (mode 0) or by merge (any other mode), adjusting
 * the shared IpViewModel's paging or keyword first. Both branches set state to 2 on reset and 0
 * otherwise.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class IpSeriesRequest(
    private val mode: Int,
    private val vm: IpViewModel,
    private val uid: String,
    private val reset: Boolean
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                (target as ViewStateHolder).run {
                    val viewModel = vm
                    // Restarts at page 1 or steps forward one page, so 4 becomes 5.
                    if (reset) {
                        viewModel.pageIndex = 1
                    } else {
                        viewModel.pageIndex += 1
                    }
                    action = getIpSeriesByWorkBlock(uid, viewModel)
                    state = if (reset) 2 else 0
                }
            }

            else -> {
                (target as ViewStateHolder).run {
                    val viewModel = vm
                    // The merge branch clears only keyword on reset and never touches pageIndex.
                    if (reset) {
                        viewModel.keyword = ""
                    }
                    action = getIpSeriesByMergeBlock(uid, viewModel)
                    state = if (reset) 2 else 0
                }
            }
        }
        return Unit
    }
}
