/*
 * Extension functions that show one XPopup-backed popup for an activity: a loading indicator or a
 * PopConfirm message with buttons. Each function first calls dismissLoadingExt for the activity,
 * then shows nothing if the activity is finishing. The functions that build the popup here store
 * it in loadingDialogs under the activity when it appears and remove that entry on dismissal.
 */
package com.yq0101.android.app.core.ext

import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.ext.util.hideOffKeyboard
import com.yq0101.yqmvvm.ext.view.dismissLoadingExt
import com.yq0101.yqmvvm.ext.view.loadingDialogs
import com.yq0101.yqmvvm.ext.view.showLoadingExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * com.yq0101.android.app.core.ext
 * 系统通用对话框
 */


fun Fragment.showAppLoadingExt(
    message: String = getString(R.string.helper_loading_tip), coroutineScope: CoroutineScope? = null
) {
    // The host activity may be null when the fragment is detached; in that case the run block
    // below is skipped and no loading is shown.
    dismissLoadingExt(activity)
    activity?.run {
        if (!isFinishing) {
            // This runs with the activity as receiver, so the dialog belongs to the activity, not
            // the fragment. Unlike the activity overload, the keyboard is not hidden here.
            showLoadingExt(message, coroutineScope)
        }
    }
}

fun AppCompatActivity.showAppLoadingExt(
    message: String = getString(R.string.helper_loading_tip), coroutineScope: CoroutineScope? = null
) {
    // This is called before the finishing check, so it runs even when no popup will be shown.
    dismissLoadingExt(this)
    if (!isFinishing) {
        hideOffKeyboard()
        showLoadingExt(message, coroutineScope)
    }
}

fun AppCompatActivity.showAppLoadingExt2(
    message: String = getString(R.string.helper_loading_tip), coroutineScope: CoroutineScope? = null
) {
    dismissLoadingExt(this)
    if (!isFinishing) {
        hideOffKeyboard()
        // The confirm popup is reused as a loading view by setting only its message. No button
        // text or callbacks are set.
        val mLoading = PopConfirm(context = this)
        mLoading.msg = message
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    // The popup is stored under the activity, so a later lookup in loadingDialogs
                    // for this activity finds it while it is visible.
                    loadingDialogs[this@showAppLoadingExt2] = popupView
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Dismissing the popup by any route cancels the caller's scope, which stops
                    // work tied to this loading. A null scope is skipped.
                    coroutineScope?.cancel()
                    // Removing the entry on dismiss keeps the map free of popups that are no
                    // longer shown.
                    loadingDialogs.remove(this@showAppLoadingExt2)
                }
            })
            .asCustom(mLoading)
            .show()
    }
}

/**
 * This shows styled message text with two labelled buttons. Each button callback gets its argument
 * cast to View. Unlike the loading variant, dismissing it cancels nothing.
 */
fun AppCompatActivity.showConfirmPop(
    message: Spanned,
    confirmMsg: String,
    cancelMsg: String,
    confirmCallBack: (View) -> Unit = {},
    cancelCallBack: (View) -> Unit = {}
) {
    dismissLoadingExt(this)
    if (!isFinishing) {
        val mLoading = PopConfirm(context = this)
        mLoading.msg = message
        mLoading.confirmText = confirmMsg
        mLoading.cancelText = cancelMsg
        mLoading.confirmCallBack = { confirmCallBack(it as View) }
        mLoading.cancelCallBack = { cancelCallBack(it as View) }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    loadingDialogs[this@showConfirmPop] = popupView
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    loadingDialogs.remove(this@showConfirmPop)
                }
            })
            .asCustom(mLoading)
            .show()
    }
}

/**
 * This is a single-button variant with plain message text. cancelText and cancelCallBack are left
 * as PopConfirm sets them.
 */
fun AppCompatActivity.showConfirmPop(
    message: String,
    confirmMsg: String,
    confirmCallBack: (View) -> Unit = {},
) {
    dismissLoadingExt(this)
    if (!isFinishing) {
        val mLoading = PopConfirm(context = this)
        mLoading.msg = message
        mLoading.confirmText = confirmMsg
        mLoading.confirmCallBack = { confirmCallBack(it as View) }
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    loadingDialogs[this@showConfirmPop] = popupView
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    loadingDialogs.remove(this@showConfirmPop)
                }
            })
            .asCustom(mLoading)
            .show()
    }
}
