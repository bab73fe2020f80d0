/*
 * Prepares one of three creative-space calls on a ViewStateHolder: an asset audit list, an asset
 * sort, or an IP search by name. The mode is set only through the private constructor. Each public
 * constructor fixes a mode and packs its arguments into the same untyped fields. invoke must cast
 * each field back to the type that constructor stored there.
 */
package com.yq0101.android.data.vm

import com.bumptech.glide.g
import com.yq0101.android.R
import app.ui.observe.ViewStateHolder

/**
 * 创作空间的资产审核、资产整理，以及按名称搜索 IP
 */
class AuditSortRequest private constructor(
    private val mode: Int,
    private val collectionId: String,
    private val categoryName: String,
    private val assetIds: Any?,
    private val flag: Boolean,
    private val target: Any?
) : (Any?) -> Unit {

    /**
     * Mode 1: target carries the origin string rather than a view model.
     */
    constructor(
        collectionId: String,
        categoryName: String,
        assetIds: String,
        flag: Boolean,
        origin: String
    ) : this(1, collectionId, categoryName, assetIds, flag, origin)

    constructor(
        flag: Boolean,
        target: CreativeSpaceViewModel,
        collectionId: String,
        categoryName: String,
        assetIds: String
    ) : this(0, collectionId, categoryName, assetIds, flag, target)

    /**
     * Mode 2: collectionId holds the title, categoryName holds the ipWorkType and assetIds holds
     * the nullable publishType, matching how the last branch unpacks them.
     */
    constructor(
        flag: Boolean,
        target: ReqBaseViewModel,
        title: String,
        publishType: Boolean?,
        ipWorkType: String
    ) : this(2, title, ipWorkType, publishType, flag, target)

    override fun invoke(view: Any?) {
        when (mode) {
            0 -> {
                (view as ViewStateHolder).apply {
                    action = getAuditListBlock(
                        flag,
                        target as CreativeSpaceViewModel,
                        collectionId,
                        categoryName,
                        assetIds as String
                    )
                    // Only this mode derives state from flag: 2 when flag is true, 0 when it is
                    // false.
                    state = if (flag) 2 else 0
                }
            }

            1 -> {
                (view as ViewStateHolder).apply {
                    action = sortAssetsBlock(collectionId, categoryName, assetIds as String, flag, target as String)
                    state = 0
                    title = g.z(R.string.loading_submit)
                }
            }

            else -> {
                (view as ViewStateHolder).apply {
                    val viewModel = target as ReqBaseViewModel
                    // When flag is true, paging restarts at page 1. Otherwise pageIndex moves on
                    // before the block is built, so 3 becomes 4. This branch leaves state and
                    // title as they were.
                    if (flag) {
                        viewModel.pageIndex = 1
                    } else {
                        viewModel.pageIndex += 1
                    }
                    action = searchIpByNameBlock(collectionId, viewModel, assetIds as Boolean?, categoryName)
                }
            }
        }
    }
}
