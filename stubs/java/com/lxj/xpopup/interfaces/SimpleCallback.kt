// Stands in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces).
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/** An [XPopupCallback] that does nothing; override what is needed. */
open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun onDismiss(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
}
