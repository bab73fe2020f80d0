package app.creation

import android.view.View
import callback.UnaryCallback
import common.UnitValue

// 点击时不做任何处理
class EmptyViewClick : UnaryCallback {
    /**
     * The argument must be a View, otherwise the cast throws.
     */
    override fun invoke(it: Any?): Any? {
       it as View
        return UnitValue.INSTANCE
    }
}
