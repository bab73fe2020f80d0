// Stands in for XPopup's XPopup (com.lxj.xpopup): the builder that configures and shows popups.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.XPopupCallback

/** Entry point for popups. */
object XPopup {
    /** Collects popup settings, then hands them to a popup ([asCustom], [asConfirm]). */
    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun setPopupCallback(callback: XPopupCallback?): Builder = apply { info.h = callback }

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { info.a = dismiss }

        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { info.b = dismiss }

        fun hasShadowBg(shadow: Boolean): Builder = apply { info.c = shadow }

        /** Gives [popupView] these settings; returns it for showing. */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }

        /** A loading spinner with [title] under it (none when null or empty), with these settings. */
        fun asLoading(title: CharSequence?): LoadingPopupView {
            val popup = LoadingPopupView(context)
            popup.title = title
            popup.popupInfo = info
            return popup
        }

        /** A confirm dialog with these settings. */
        @JvmOverloads
        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean = false
        ): ConfirmPopupView {
            val popup = ConfirmPopupView(context)
            popup.i = title
            popup.j = content
            popup.k = cancelBtnText
            popup.l = confirmBtnText
            popup.d = confirmListener
            popup.c = cancelListener
            popup.isHideCancel = isHideCancel
            popup.popupInfo = info
            return popup
        }
    }
}
