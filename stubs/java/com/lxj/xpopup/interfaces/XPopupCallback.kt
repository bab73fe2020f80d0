// Stands in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces).
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/** Popup life-cycle callbacks. */
interface XPopupCallback {
    fun onCreated(popupView: BasePopupView?)
    fun beforeShow(popupView: BasePopupView?)
    fun onShow(popupView: BasePopupView?)
    fun onDismiss(popupView: BasePopupView?)
    fun beforeDismiss(popupView: BasePopupView?)
    fun onBackPressed(popupView: BasePopupView?): Boolean
}
