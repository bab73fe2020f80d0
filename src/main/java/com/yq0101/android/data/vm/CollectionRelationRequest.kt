/*
 * Sets a ViewStateHolder's action to one of two collection calls, picked by the constructor that
 * ran. The (String, List) overload sets tag 0 and the (List, String) overload sets tag 1, so the
 * order of the arguments alone selects the request.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R

class CollectionRelationRequest : (ViewStateHolder) -> Unit {
    private val tag: Int
    private var source: List<*>? = null
    private var dest: String? = null

    constructor(key: String, id: List<*>?) {
        tag = 0
        dest = key
        source = id
    }

    constructor(id: List<*>?, key: String) {
        tag = 1
        source = id
        dest = key
    }

    override operator fun invoke(p1: ViewStateHolder): Unit {
        when (tag) {
            1 -> {
                p1.state = 0
                p1.action = { getChaptersContentQueue(dest, source) }
                return Unit
            }

            else -> {
                // List elements are sent as their toString() values. A null key or a null list
                // becomes empty instead of null.
                p1.action = { StatelessRequests.creative.editCollectionRelation(dest.orEmpty(), source.orEmpty().map { it.toString() }) }
                p1.state = 1
                p1.title = com.bumptech.glide.g.z(R.string.loading)
                return Unit
            }
        }
    }
}
