/*
 * Drives the settings screen. afterInitView connects each row and button to a
 * SettingsActionHandler with its own index. initData requests a UserInfo list through the view
 * model and decides whether the account-switch entry is shown. performLogout shows a toast, clears
 * the stored account data, finishes every activity on the stack and then opens the splash screen.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.ext.ActivityStack
import app.ui.callbacks.SettingsActionHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivitySettingsBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import util.ToastUtils

class SettingsActivity :
    BaseActivity<UserViewModel, ActivitySettingsBinding>() {

    override val toolbarTitle: String = g.z(R.string.settings)

    var isProcessing: Boolean = false

    override fun afterInitView() {
        f_2.e(binding.llAccountSecurity, SettingsActionHandler(this, 0))
        f_2.e(binding.btnLogout, SettingsActionHandler(this, 3))
        f_2.e(binding.tvUserProtocol, SettingsActionHandler(this, 4))
        f_2.e(binding.tvPrivacyPolicy, SettingsActionHandler(this, 5))
        f_2.e(binding.tvMinorProtection, SettingsActionHandler(this, 6))
        f_2.e(binding.llAbout, SettingsActionHandler(this, 7))
        f_2.e(binding.btnSwitAccount, SettingsActionHandler(this, 8))
    }


    /**
     * 执行登出
     */
    fun performLogout() {
        ToastUtils.show(getString(R.string.logout_success))
        AccountManager.clearAll()
        // The splash screen is started only after finishAll, so that call cannot close it. The
        // intent is passed to g.K before launch.
        ActivityStack.finishAll()
        val intent = Intent(this@SettingsActivity, SplashActivity::class.java)
        g.K(intent)
        startActivity(intent)
    }

    override fun onInitExtra() {

    }

    override fun initData(savedInstanceState: Bundle?) {

        // On success the UserInfo list goes to SettingsActionHandler 9, and errors go to a
        // separate handler object.
        val data = requestInViewModel(viewModel, RequestDispatcher(7))
        val callbacks = CallbackHolder<ArrayList<UserInfo>>()
        callbacks.onSuccess = SettingsActionHandler(this, 9)
        callbacks.onError = androidx.savedstate.serialization.a_2(29)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
        // 账号列表为空时隐藏切换账号入口
        binding.btnSwitAccount.setVisibility(if (AccountManager.getCurrentUser()?.accountList?.isNotEmpty() != false) View.VISIBLE else View.GONE,)
        // This applies the same test as the line above, here to the divider view. The != false
        // check is true for a non-empty list and also when there is no current user or no
        // accountList. Only a present but empty list hides both views.
        binding.vSwitAccount.setVisibility(if (AccountManager.getCurrentUser()?.accountList?.isNotEmpty() != false) View.VISIBLE else View.GONE,)
    }

}
