/*
 * Runs the account security screen. Three rows each get an AccountSecurityHandler, told apart by
 * index. Each onResume sends a request through the UserViewModel and observes the LiveData it
 * returns. A CallbackHolder carries an AccountSecurityHandler for success and its own error
 * handler, so the data reloads whenever the screen comes back to the foreground.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.AccountSecurityHandler
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityAccountSecurityBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class AccountSecurityActivity : BaseActivity<UserViewModel, ActivityAccountSecurityBinding>() {

    private val titleText = g.z(R.string.account_security)

    override val toolbarTitle: String
        get() = titleText

    override fun onInitExtra() {}

    override fun initData(bundle: Bundle?) {}

    override fun afterInitView() {
        f_2.e(binding.llPhoneNumber, AccountSecurityHandler(this, 0))
        f_2.e(binding.llWechatAccount, AccountSecurityHandler(this, 3))
        f_2.e(binding.llDeleteAccount, AccountSecurityHandler(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // A new request and a new observer are made on every resume, not once at creation.
        val data = viewModel.requestInViewModel(RequestDispatcher(8))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = AccountSecurityHandler(this, 6)
        callbacks.onError = androidx.savedstate.serialization.a_2(13)
        val handler = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
        // Using this activity as the lifecycle owner limits delivery to while the activity is
        // active.
        data.observe(this, LiveDataObserver(0, handler))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
