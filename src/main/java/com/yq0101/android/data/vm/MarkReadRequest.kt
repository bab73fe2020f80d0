/*
 * Marks the item with readId as read by storing markAsReadBlock as the ViewStateHolder action,
 * with state 0.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder

class MarkReadRequest(private val readId: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        (target as ViewStateHolder).apply {
            action = markAsReadBlock(readId)
            state = 0
        }
        return Unit
    }
}
