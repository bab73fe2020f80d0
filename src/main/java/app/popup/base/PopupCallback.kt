package app.popup.base

import com.lxj.xpopup.core.BasePopupView

/** Base of popup lifecycle listeners: [onShow] when a popup appears, [onDismiss] when it closes. */
abstract class PopupCallback {
    /**
     * Both methods do nothing by default, so subclasses override only what they need.
     */
    open fun onShow(popupView: BasePopupView) {}

    open fun onDismiss(popupView: BasePopupView) {}
}
