// Stands in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): a full-screen image viewer.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager

/** A full-screen popup on black for viewing images; the content comes from [getImplLayoutId]. */
open class ImageViewerPopupView(context: Context?) : BasePopupView(context) {
    /** The implementation view (same as [popupImplView]). */
    val l: android.view.View get() = getPopupImplView()

    /** A viewer option the app turns off (XPopup's own save/indicator controls); the stand-in shows none of them. */
    @JvmField var j: Boolean = true

    /**
     * Empty by default; XPopup's viewer has its own image pager.
     */
    init {
        setBackgroundColor(Color.BLACK)
        contentContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
    }
}
