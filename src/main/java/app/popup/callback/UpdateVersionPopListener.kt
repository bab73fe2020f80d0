/*
 * Runs the update popup's confirm callback for index 0 and its cancel callback for any other
 * index, skipping either when it is null.
 */
package app.popup.callback

import android.view.View
import com.yq0101.android.ui.popup.UpdateVersionPop
import functions.UnaryCallback
import app.lang.UnitValue
class UpdateVersionPopListener(private val popup: UpdateVersionPop, private val index: Int) :
    UnaryCallback {
    override fun invoke(p1: Any?): Any {
        val view = p1 as View
        when (index) {
            0 -> view.run {
                popup.sureClick?.invoke()
                // A forced update keeps the popup open after confirm; cancel always closes it.
                if (!popup.bean.forceUpdate) {
                    popup.dismiss()
                }
            }
            else -> view.run {
                popup.cancelClick?.invoke()
                popup.dismiss()
            }
        }
        return UnitValue
    }
}
