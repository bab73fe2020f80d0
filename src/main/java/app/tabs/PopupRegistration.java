/*
 * Popup callback that records a popup in the shared DialogUtil.popups registry while it is shown.
 * onShow stores this callback as the key for the shown BasePopupView, and onDismiss removes that
 * key; type is stored, but every branch does the same.
 */
package app.tabs;

import com.lxj.xpopup.core.BasePopupView;

import app.dialog.DialogUtil;
import app.popup.base.PopupCallback;

/** 弹窗管理封装对象 */
public final class PopupRegistration extends PopupCallback {
    public final int type;

    public PopupRegistration(int type) {
        super();
        this.type = type;
    }

    /**
     * Removal is keyed by this instance, so the same callback object must receive both onShow and
     * onDismiss for its entry to be cleared.
     */
    @Override
    public final void onDismiss(BasePopupView popupView) {
        switch (type) {
        case 0:
            DialogUtil.popups.remove(this);
            return;
        case 1:
            DialogUtil.popups.remove(this);
            return;
        default:
            DialogUtil.popups.remove(this);
            return;
        }
    }

    @Override
    public final void onShow(BasePopupView popupView) {
        switch (type) {
        case 0:
            DialogUtil.popups.put(this, popupView);
            return;
        case 1:
            DialogUtil.popups.put(this, popupView);
            return;
        default:
            DialogUtil.popups.put(this, popupView);
            return;
        }
    }
}
