/*
 * Loads a page of messages of type typeId for uid, sized by size, into a ViewStateHolder with
 * state 0.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class TypedMsgRequest(
    private val typeId: String,
    private val uid: Int,
    private val size: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).run {
            action = typePageMsgBlock(typeId, uid, size)
            state = 0
        }
        return Unit
    }
}
