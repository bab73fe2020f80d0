/*
 * Picks one of three calls about an IP series or asset identified by guid: an index lookup, a like
 * or favorite, or a collect add or cancel. The chosen call goes into a ViewStateHolder.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class CollectRequest(
    private val page: Int,
    private val mode: Int,
    private val guid: String,
    private val flag: Boolean
) : (Any?) -> Unit {

    /**
     * Defaults to mode 1, the series index lookup.
     */
    constructor(page: Int, guid: String, flag: Boolean) : this(page, 1, guid, flag)

    override fun invoke(target: Any?) {
        when (mode) {
            1 -> {
                (target as ViewStateHolder).apply {
                    action = getIpSeriesByIdIndexBlock(guid, flag)
                    // In mode 1, page becomes the holder state. The other modes pass page to their
                    // block and fix state at 1.
                    state = page
                }
            }

            0 -> {
                (target as ViewStateHolder).apply {
                    action = assetsLikeOrFavoriteBlock(flag, guid, page)
                    state = 1
                }
            }

            else -> {
                (target as ViewStateHolder).apply {
                    action = collectAddOrCancelBlock(flag, guid, page)
                    state = 1
                }
            }
        }
    }
}
