// Stands in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl).
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.lxj.xpopup.core.BasePopupView

/** A popup filling the screen. */
open class FullScreenPopupView(context: Context?) : BasePopupView(context) {
    init {
        getPopupContentView().layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
    }
}
