// Stands in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup beside an anchor view.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.lxj.xpopup.enums.PopupPosition

/**
 * A popup next to the anchor [PopupInfo.d]: below it (default), or above it for position Top;
 * aligned with the anchor's left edge, moved left as far as needed to stay on the screen (as
 * XPopup keeps an attached popup inside the screen). Without an anchor it is centred.
 */
open class AttachPopupView(context: Context?) : BasePopupView(context) {
    override fun applyWindowLayout(params: WindowManager.LayoutParams) {
        val rect = anchorRect()
        if (rect == null) {
            super.applyWindowLayout(params)
            return
        }
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        measure(
            android.view.View.MeasureSpec.makeMeasureSpec(screenWidth(), android.view.View.MeasureSpec.AT_MOST),
            android.view.View.MeasureSpec.makeMeasureSpec(screenHeight(), android.view.View.MeasureSpec.AT_MOST)
        )
        params.x = rect.left.coerceAtMost(screenWidth() - measuredWidth).coerceAtLeast(0)
        // Only an explicit Top goes above; XPopup also flips up when below lacks room.
        if (popupInfo?.j == PopupPosition.Top) {
            params.gravity = Gravity.BOTTOM or Gravity.START
            params.y = screenHeight() - rect.top
        } else {
            params.gravity = Gravity.TOP or Gravity.START
            params.y = rect.bottom
        }
        params.y += popupInfo?.l ?: 0
    }
}
