/*
 * Its only effect is casting the argument to View, which throws otherwise.
 */
package app.ui.callbacks

import android.view.View

// 不做任何处理的点击回调
object EmptyViewHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(p1 as View) {
        }
    }
}
