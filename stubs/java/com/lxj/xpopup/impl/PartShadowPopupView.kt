// Stands in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): an anchored full-width popup.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition

/** A full-width popup right below its anchor, or right above it for position Top (centred without an anchor). */
open class PartShadowPopupView(context: Context?) : AttachPopupView(context) {
    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        super.applyWindowLayout(params)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The content spans the window's width too (the container wraps its content otherwise).
        contentContainer.layoutParams = contentContainer.layoutParams.apply { width = android.view.ViewGroup.LayoutParams.MATCH_PARENT }
        if (anchorRect() == null) return
        params.x = 0
        params.gravity = if (popupInfo?.j == PopupPosition.Top) Gravity.BOTTOM or Gravity.START else Gravity.TOP or Gravity.START
    }
}
