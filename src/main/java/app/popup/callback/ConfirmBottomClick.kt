/*
 * Handles a click in the bottom confirmation popup. Mode 0 passes the clicked View to
 * onConfirmClick and any other mode passes it to onCancelClick, then the popup is dismissed.
 */
package app.popup.callback

import android.view.View
import com.yq0101.android.ui.popup.ConfirmBottomPop

/**
 * 自定义弹窗的点击事件
 */
class ConfirmBottomClick(val popup: ConfirmBottomPop, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // The argument must be a View, because the cast throws otherwise.
            popup.onConfirmClick.invoke(p1 as View)
            popup.dismiss()
            Unit
        }

        else -> {
            popup.onCancelClick.invoke(p1 as View)
            popup.dismiss()
            Unit
        }
    }
}
