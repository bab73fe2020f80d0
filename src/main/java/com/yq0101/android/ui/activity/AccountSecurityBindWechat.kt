/*
 * Sends a WeChat code through the activity's view model as a request and observes the result on
 * that activity. Success goes to an AccountSecurityHandler with index 9.
 */
package com.yq0101.android.ui.activity

import app.ui.callbacks.AccountSecurityHandler
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

fun bindWechat(activity: AccountSecurityActivity, wechatCode: String) {
    val data = activity.viewModel.requestInViewModel(RequestDispatcher2(wechatCode, 19))
    val callbacks = CallbackHolder()
    callbacks.onSuccess = AccountSecurityHandler(activity, 9)
    callbacks.onError = androidx.savedstate.serialization.a_2(14)
    val handler = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
    data.observe(activity, LiveDataObserver(0, handler))
}
