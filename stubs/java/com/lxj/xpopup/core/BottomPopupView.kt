// Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core): a sheet at the screen bottom.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout

/** A popup across the bottom of the screen; [a] is the container holding the content. */
open class BottomPopupView(context: Context?) : BasePopupView(context) {
    /** The container of the implementation view. */
    val a: FrameLayout get() = contentContainer

    init {
        contentContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A platform slide; XPopup's sheet also drags closed.
        params.windowAnimations = android.R.style.Animation_InputMethod
    }
}
