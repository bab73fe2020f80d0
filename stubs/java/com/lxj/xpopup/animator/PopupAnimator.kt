// Stands in for XPopup's PopupAnimator (com.lxj.xpopup.animator).
package com.lxj.xpopup.animator

import android.view.View

/** Animates a popup's content view in and out. */
abstract class PopupAnimator(@JvmField val targetView: View?, @JvmField val animationDuration: Int) {
    abstract fun initAnimator()
    abstract fun animateShow()
    abstract fun animateDismiss()
}
