/*
 * Shows confirm dialogs and loading popups with XPopup from activities and fragments, and tracks
 * loading popups in a shared weak map keyed by activity, so each activity has at most one entry.
 * Showing a loading popup first dismisses that activity's tracked one, while a confirm dialog
 * first dismisses every tracked loading popup. When a loading popup is dismissed, its callback
 * cancels the optional coroutine scope and removes the map entry only if that entry is still the
 * same popup.
 */
package com.yq0101.yqmvvm.ext.view

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.ext.util.getStringExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

/**
 * Keys are held weakly, so an entry stops keeping its activity alive once nothing else refers to
 * it; the key type allows null, which is what a fragment with no activity passes.
 */
val loadingDialogs = WeakHashMap<Any?, BasePopupView>()

fun AppCompatActivity.showDialogMessage(
    message: String,
    title: String = getStringExt(R.string.tips),
    positiveButtonText: String = getStringExt(R.string.confim),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = getStringExt(R.string.cancel),
    negativeAction: () -> Unit = {}
) {
    // A finishing activity returns before any loading popup is dismissed.
    if (isFinishing) return
    // Clears loading popups for every activity in the map, not only this one.
    dismissAllLoading()
    XPopup.Builder(this)
            .asConfirm(
                title, message, negativeButtonText,
                positiveButtonText, { positiveAction.invoke() }, { negativeAction.invoke() }, false
            ).show()
}

/**
 * message内容
 * title标题
 * positiveAction点击了确定
 * negativeAction点击了取消
 */
fun Fragment.showDialogMessage(
    message: String,
    title: String = getStringExt(R.string.tips),
    positiveButtonText: String = getStringExt(R.string.confim),
    positiveAction: () -> Unit = { },
    negativeButtonText: String = getStringExt(R.string.cancel),
    negativeAction: () -> Unit = { }
) {
    // Unlike the activity version, loading popups are dismissed even when the host activity is
    // missing or finishing.
    dismissAllLoading()
    activity?.apply {
        if (isFinishing) return
        XPopup.Builder(this@apply)
                .asConfirm(title, message, negativeButtonText,
                        positiveButtonText, { positiveAction.invoke() }, { negativeAction.invoke() }, false)
                .show()
    }
}

fun Fragment.showLoadingExt(
    message: String = getStringExt(R.string.helper_loading_tip),
    coroutineScope: CoroutineScope? = null) {
    // The old popup is dismissed before the finishing check, so a finishing activity still loses
    // its loading popup without getting a new one.
    dismissLoadingExt(activity)
    activity?.let { atc ->
        if (!atc.isFinishing) {
            showLoadingPop(atc, coroutineScope, message)
        }
    }
}

fun AppCompatActivity.showLoadingExt(
    message: String = getStringExt(R.string.helper_loading_tip),
    coroutineScope: CoroutineScope? = null) {
    dismissLoadingExt(this)
    if (!isFinishing) {
        showLoadingPop(this@showLoadingExt, coroutineScope, message)
    }
}
private fun showLoadingPop(
    act: ComponentActivity,
    coroutineScope: CoroutineScope?,
    message: String
) {
    val builder = XPopup.Builder(act)
    // Only outside touches are blocked here; other ways of dismissing the popup are left at the
    // builder's defaults.
    builder.dismissOnTouchOutside(false)
    val pop = builder.setPopupCallback(object : SimpleCallback() {
        override fun onShow(popupView: BasePopupView?) {
            super.onShow(popupView)
        }

        override fun onDismiss(popupView: BasePopupView?) {
            super.onDismiss(popupView)
            // Dismissing the loading popup, by any caller, also stops the coroutines launched in
            // the scope passed with it.
            coroutineScope?.cancel()
            // Removes this popup's activity entry, unless a newer popup has already replaced it.
            if (loadingDialogs[act] === popupView) loadingDialogs.remove(act)
        }
    }).asLoading(message)
    // Stored before show, so a later dismissLoadingExt for this activity finds it even while it is
    // still appearing.
    loadingDialogs[act] = pop
    pop.show()
}

fun dismissLoadingExt(atc: FragmentActivity?) {
    loadingDialogs[atc]?.dismiss()
    // Removal here is unconditional; the onDismiss check covers the case where another popup has
    // taken the slot by then.
    loadingDialogs.remove(atc)
}

fun dismissAllLoading() {
    loadingDialogs.forEach { (_, dialog) -> dialog.dismiss() }
    // Each tracked popup has already been asked to dismiss, so clearing only drops the references.
    loadingDialogs.clear()
}
