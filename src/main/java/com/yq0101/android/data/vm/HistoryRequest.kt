/*
 * Prepares an asset-detail, asset-history or novel-list load on a ViewStateHolder, selected by
 * mode. owner is untyped, so its real type must match the mode: a String author for mode 1, a
 * CreativeSpaceViewModel for mode 0, and a HomeViewModel for any other mode.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class HistoryRequest private constructor(
    private val assetId: String,
    private val owner: Any?,
    private val refresh: Boolean,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Always uses mode 1, with the author string as owner.
     */
    constructor(assetId: String, author: String, refreshMode: Boolean) : this(
        assetId,
        author,
        refreshMode,
        1
    )

    /**
     * The caller chooses the mode, and owner must be the subtype that this mode casts to.
     */
    constructor(refresh: Boolean, owner: ReqBaseViewModel, assetId: String, mode: Int) : this(
        assetId,
        owner,
        refresh,
        mode
    )

    override fun invoke(target: Any?) {
        when (mode) {
            1 -> {
                (target as ViewStateHolder).apply {
                    action = assetsDetailBlock(assetId, owner as String, refresh)
                    state = 0
                }
            }

            0 -> {
                (target as ViewStateHolder).run {
                    action =
                        getAssetsHistoryListBlock(owner as CreativeSpaceViewModel, assetId, null, refresh)
                    state = if (refresh) 2 else 0
                }
            }

            else -> {
                (target as ViewStateHolder).run {
                    val viewModel = owner as HomeViewModel
                    // Refresh resets pageIndex to 1. Without refresh the index stays where it is
                    // instead of moving forward.
                    if (refresh) {
                        viewModel.pageIndex = 1
                    }
                    action = getMeNovelListBlock(assetId, viewModel)
                    state = 0
                }
            }
        }
        return Unit
    }
}
