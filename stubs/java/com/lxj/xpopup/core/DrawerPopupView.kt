// Stands in for XPopup's DrawerPopupView (com.lxj.xpopup.core): a drawer at a screen edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

/** A full-height popup at the left edge, or the right one when the position is Right; [b] holds the content. */
open class DrawerPopupView(context: Context?) : BasePopupView(context) {
    /** The container of the implementation view. */
    val b: FrameLayout get() = contentContainer

    init {
        contentContainer.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
    }

    /** The drawer's width: the popup width it was given (0 when none). */
    override fun getMaxWidth(): Int = popupInfo?.f?.takeIf { it > 0 } ?: 0

    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        val right = popupInfo?.j == PopupPosition.Right
        params.gravity = (if (right) Gravity.END else Gravity.START) or Gravity.TOP
        params.width = popupInfo?.f?.takeIf { it > 0 } ?: WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
    }
}
