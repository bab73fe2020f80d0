/*
 * Its only effect is to throw ClassCastException when given anything but a View.
 */
package app.creation

import android.view.View
import functions.UnaryCallback
import app.lang.UnitValue
// 点击时不做任何处理
class EmptyViewClick : UnaryCallback {
    override fun invoke(it: Any?): Any? {
       it as View
        return UnitValue.INSTANCE
    }
}
