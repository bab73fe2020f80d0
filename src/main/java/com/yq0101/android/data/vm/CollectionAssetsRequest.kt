/*
 * Loads a creative-space collection's assets into a ViewStateHolder by building
 * getCollectionAssetsBlock from the filters and the view model.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class CollectionAssetsRequest(
    private val reset: Boolean,
    private val desc: Boolean,
    private val vm: CreativeSpaceViewModel,
    private val state: String,
    private val mimeType: String,
    private val categoryName: String,
    private val ipWorkId: String,
    private val ipWorkType: String,
    private val title: String,
    private val pageSize: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            // reset is not passed to the block. It only decides the holder state below: 2 when
            // true and 0 otherwise. The request's String state goes into the block as one of its
            // arguments.
            action = getCollectionAssetsBlock(
                desc,
                vm,
                this@CollectionAssetsRequest.state,
                mimeType,
                categoryName,
                ipWorkId,
                ipWorkType,
                this@CollectionAssetsRequest.title,
                pageSize
            )
            this.state = if (reset) 2 else 0
        }
        return Unit
    }
}
