/*
 * Fills a ViewStateHolder with a deferred action, chosen by the constructor that built the object:
 * one path submits an asset operation and the other fetches a favorite or like list through a
 * CreativeSpaceViewModel. Both constructors keep their arguments in untyped fields and set source
 * to 0 or 1. invoke casts those fields back, so each value's runtime type must match its
 * constructor.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R
import com.yq0101.android.ui.uitl.AssetsOptType
import java.io.Serializable

class AssetsRequest : (ViewStateHolder) -> Unit {
    private val source: Int
    private var key: String? = null
    private var main: Any? = null
    private var arg: Any? = null
    private var detail: Serializable? = null

    /**
     * source is 0 here. The list goes to detail, the flag to arg and the operation type to main,
     * and invoke later casts detail to ArrayList<String> without a check.
     */
    constructor(source: AssetsOptType, id: ArrayList<*>?, target: Boolean, token: String?) {
        this.source = 0
        this.key = token
        detail = id
        arg = target
        main = source
    }

    constructor(label: CreativeSpaceViewModel, uid: String?, token: String?, idx: Boolean) {
        source = 1
        arg = idx
        main = label
        key = uid
        detail = token
    }

    override operator fun invoke(p1: ViewStateHolder): Unit {
        when (source) {
            0 -> {
                p1.action = { optAssets(main as AssetsOptType, detail as ArrayList<String>, arg as Boolean, key) }
                p1.title = com.bumptech.glide.g.z(R.string.loading_submit)
                p1.state = 1
                return Unit
            }

            else -> {
                p1.action = { (main as CreativeSpaceViewModel).fetchFavoriteOrLikeList(arg as Boolean, key.orEmpty(), (detail as String?).orEmpty()) }
                // arg is the boolean given at construction: true gives state 2 and false gives 0,
                // while the asset path always uses 1.
                p1.state = if (arg as Boolean) 2 else 0
                return Unit
            }
        }
    }
}
