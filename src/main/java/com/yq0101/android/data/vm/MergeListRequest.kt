/*
 * Loads the merge list for uid into a ViewStateHolder, passing the asc flag and the caller's
 * loadState.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class MergeListRequest(
    private val reset: Boolean,
    private val vm: CreativeSpaceViewModel,
    private val loadState: Int,
    private val uid: String,
    private val asc: Boolean
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            val viewModel = vm
            // On reset, keyword and category on the view model are emptied before it is handed to
            // the block.
            if (reset) {
                viewModel.keyword = ""
                viewModel.category = ""
            }
            action = getMergeListBlock(viewModel, uid, null, asc)
            state = loadState
        }
        return Unit
    }
}
