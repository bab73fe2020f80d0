/*
 * Forwards a tap in the image-or-video chooser to the popup's owner, when one is set, and then
 * dismisses the popup; both index branches do this, and a non-View argument fails the cast.
 */
package app.popup.callback

import android.view.View
import com.yq0101.android.ui.popup.SelImgOrVideoPopup
import functions.UnaryCallback
import app.lang.UnitValue
class SelImgOrVideoPopupListener(private val popup: SelImgOrVideoPopup, private val index: Int) :
    UnaryCallback {
    override fun invoke(p1: Any?): Any {
        val view = p1 as View
        when (index) {
            0 -> view.run {
                popup.owner?.invoke(view)
                popup.dismiss()
            }
            else -> view.run {
                popup.owner?.invoke(view)
                popup.dismiss()
            }
        }
        return UnitValue
    }
}
