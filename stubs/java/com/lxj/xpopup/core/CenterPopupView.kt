// Stands in for XPopup's CenterPopupView (com.lxj.xpopup.core): a popup in the screen centre.
package com.lxj.xpopup.core

import android.content.Context
import android.view.View

/** A popup centred on screen, at most 80% of the screen wide unless [getMaxWidth] says otherwise. */
open class CenterPopupView(context: Context?) : BasePopupView(context) {
    /** The implementation view (same as [popupImplView]). */
    val b_2: View get() = getPopupImplView()

    override fun getMaxWidth(): Int = (screenWidth() * 0.8f).toInt()
}
