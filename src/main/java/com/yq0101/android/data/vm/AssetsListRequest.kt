/*
 * Fills a ViewStateHolder for an asset-list load. invoke casts its argument to ViewStateHolder,
 * stores the getAssetsListBlock result as its action and copies the given state onto it.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class AssetsListRequest(
    private val state: Int,
    private val reset: Boolean,
    private val vm: CreativeSpaceViewModel,
    private val category: String?,
    private val title: String,
    private val uuid: String,
    private val mimeType: String?,
    private val status: String,
    private val size: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            // The labels pick the request's own title and state, because inside run the holder's
            // properties with the same names would win.
            action = getAssetsListBlock(
                reset,
                vm,
                category,
                this@AssetsListRequest.title,
                uuid,
                mimeType,
                status,
                size
            )
            this.state = this@AssetsListRequest.state
        }
        return Unit
    }
}
