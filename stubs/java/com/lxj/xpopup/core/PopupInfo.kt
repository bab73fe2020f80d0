// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core): a popup's settings, under the short names the app sets.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

/**
 * Popup settings: [a] dismiss on touch outside, [b] dismiss on back, [c] dim the background,
 * [d] anchor view, [e] animation, [f] width in px (0: the popup's own), [g] full-screen
 * background, [h] life-cycle callback (an XPopupCallback, or any object with onShow/onDismiss(popupView) methods), [i] move up for the soft keyboard, [j] position,
 * [k] request focus, [m] auto-open keyboard for inputs, [n] view mode.
 */
class PopupInfo {
    @JvmField var a: Boolean = true
    @JvmField var b: Boolean = true
    @JvmField var c: Boolean = true
    @JvmField var d: View? = null
    /**
     * Never read here; XPopup animates popups by this value.
     */
    @JvmField var e: PopupAnimation? = null
    @JvmField var f: Int = 0
    @JvmField var g: Boolean = false
    @JvmField var h: Any? = null
    @JvmField var i: Boolean = true
    @JvmField var j: PopupPosition? = null
    @JvmField var k: Boolean = true
    @JvmField var m: Boolean = true
    @JvmField var n: Boolean = false

    /** Vertical offset in px from the attached position (offsetY). */
    @JvmField var l: Int = 0
}
