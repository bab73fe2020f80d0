// Stands in for XPopup's PositionPopupView (com.lxj.xpopup.core): a popup at a free position.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

/** A popup placed at the top-left of the screen, moved by its offsets. */
open class PositionPopupView(context: Context?) : BasePopupView(context) {
    var offsetX: Int = 0
    var offsetY: Int = 0

    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.TOP or Gravity.START
        params.x = offsetX
        params.y = offsetY
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
