/*
 * Builds a ViewStateHolder action from a numeric type and a mode value, with handler carrying the
 * string or list argument. The two constructors differ only in parameter order and handler type.
 * type picks the call, and mode is either passed to that call or, for type 1, becomes the state.
 */
package com.yq0101.android.data.vm

import app.ui.observe.ViewStateHolder
import com.yq0101.android.R
import java.io.Serializable

class MultiActionRequest : (ViewStateHolder) -> Unit {
    private val mode: Int
    private val type: Int
    private var handler: Serializable? = null

    constructor(idx: Int, listener: String, target: Int) {
        this.type = target
        this.mode = idx
        handler = listener
    }

    /**
     * The Serializable overload lets handler hold a list. Only the fallback branch (type outside 0
     * to 2) casts it to ArrayList, while types 0 to 2 cast it to String.
     */
    constructor(callback: Serializable, target: Int, idx: Int) {
        this.type = idx
        handler = callback
        this.mode = target
    }

    override fun invoke(p1: ViewStateHolder): Unit {
        when (type) {
            1 -> {
                p1.action = { StatelessRequests.base.getUserInfo(handler as String) }
                // Example: built as (2, id, 1), type is 1 and mode is 2, so state becomes 2.
                p1.state = mode
                p1.title = com.bumptech.glide.g.z(R.string.loading)
                return Unit
            }

            2 -> {
                p1.action = { StatelessRequests.base.checkCollectBody(mode, handler as String) }
                p1.state = 0
                return Unit
            }

            0 -> {
                p1.action = { preCheck(mode, handler as String) }
                p1.state = 0
                return Unit
            }

            else -> {
                p1.action = { delete(handler as ArrayList<*>, mode) }
                p1.state = 1
                return Unit
            }
        }
    }
}
