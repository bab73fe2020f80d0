/*
 * Popup callback that keeps DialogUtil.popups in step with a popup's visibility and then runs a
 * caller-supplied action on show and on dismiss.
 */
package app.tabs;

import com.lxj.xpopup.core.BasePopupView;

import app.dialog.DialogUtil;
import app.callback.NoArgAction;
import app.popup.base.PopupCallback;

/** 弹窗管理封装对象 */
public final class ActionPopupCallback extends PopupCallback {
    public final NoArgAction _onShow;

    public final NoArgAction _onDismiss;

    @Override
    public final void onDismiss(BasePopupView popupView) {
        // The registry is updated before the action runs, so a null action throws only after the
        // entry has changed.
        DialogUtil.popups.remove(this);
        _onDismiss.invoke();
    }

    @Override
    public final void onShow(BasePopupView popupView) {
        DialogUtil.popups.put(this, popupView);
        _onShow.invoke();
    }

    public ActionPopupCallback(NoArgAction onShow, NoArgAction onDismiss) {
        _onShow = onShow;
        _onDismiss = onDismiss;
    }
}
