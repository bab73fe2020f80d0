/*
 * Runs the entry screen, which gates startup first on a stored privacy-consent flag, then on an
 * emulator check, and then starts the app-init request. When the flag is false in MMKV, initData
 * shows a consent dialog whose message has clickable spans over the agreement and privacy phrases,
 * and it stops there; otherwise it calls proceedAfterPrivacyConsent directly. WeChat auth events
 * are collected from EventBus.wxAuth, and performWechatLogin sends a code through the view model
 * and observes the reply. Replies arrive through LiveData observers bound to this activity, and
 * both navigation methods finish the splash after starting the next screen.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import androidx.camera.core.impl.i_2
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.lifecycle.lifecycleScope
import app.account.AccountManager
import app.account.EmulatorDetector
import com.yq0101.yqmvvm.ext.util.CacheNullable
import app.storage.MMKVStore
import app.ui.callbacks.FlowWrapper
import app.ui.callbacks.PolicyLinkSpan
import app.ui.callbacks.SplashHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.EventCollector
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.d
import confirm.ConfirmCallback
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.vm.RequestDispatcher
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.data.vm.SplashViewModel
import com.yq0101.android.databinding.ActivityWelcomeBinding
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * MMKV key read in initData; an absent entry counts as false and brings up the consent dialog.
 */
private const val KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED"

class SplashActivity : BaseActivity<SplashViewModel, ActivityWelcomeBinding>() {

    /**
     * Nullable property delegated to CacheNullable, so every read and write goes through that
     * delegate's getValue/setValue instead of a backing field.
     */
    var appInit: AppInitParameResponse? by CacheNullable<AppInitParameResponse>()

    override fun onInitExtra() {
        // 在主线程订阅事件总线
        lifecycleScope.launch(Dispatchers.Main) {
            FlowWrapper(EventBus.wxAuth, 3)
                .collect(EventCollector(this@SplashActivity, 5))
        }
    }

    override fun isImmersive() = false

    override fun initData(savedInstanceState: Bundle?) {
        val action = intent.action
        val data = intent.data
        val agreed = MMKVStore.get().getBoolean(KEY_PRIVACY_AGREED, false)
        // Nothing in initData writes the flag, so it stays false here until other code stores
        // consent.
        if (!agreed) {
            val titleText = getString(R.string.privacy_dialog_title)
            val fullMsg = g.z(R.string.privacy_dialog_message)
            val spannable = SpannableString(fullMsg)
            val agreementText = g.z(R.string.user_agreement)
            val agIdx = fullMsg.indexOf(agreementText)
            // indexOf gives -1 when the localized message lacks the phrase, and the span is
            // skipped rather than set with a negative range; e.g. "Read User Agreement first" with
            // "User Agreement" at index 5 gets a span over 5..19.
            if (agIdx >= 0) {
                spannable.setSpan(
                    PolicyLinkSpan(this, 0),
                    agIdx, agIdx + agreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val pvText = g.z(R.string.privacy_agreement)
            val pvIdx = fullMsg.indexOf(pvText)
            if (pvIdx >= 0) {
                spannable.setSpan(
                    PolicyLinkSpan(this, 1),
                    pvIdx, pvIdx + pvText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            with(d) { L(
                titleText,
                spannable,
                getString(R.string.agree),
                getString(R.string.disagree),
                false,
                Gravity.LEFT,
                12f,
                SplashHandler(this@SplashActivity, 6),
                SplashHandler(this@SplashActivity, 7)
            ) }
            // Returning keeps proceedAfterPrivacyConsent from running while the consent dialog is
            // still waiting for an answer.
            return
        }
        proceedAfterPrivacyConsent()
    }

    override fun afterInitView() {
        f_2.e(binding.welcomeJoin, SplashHandler(this, 0))

    }

    /**
     * Finishing after startActivity removes the splash from the back stack, so Back from the login
     * screen does not return here.
     */
    fun navigateToPhoneLogin() {
        val intent = Intent(this, PhoneLoginActivity::class.java)
        g.K(intent, *arrayOf<Pair<String, Any?>>())
        startActivity(intent)
        finish()
    }

    // ── WECHAT LOGIN ─────────────────────────────────────────────────────────
    fun performWechatLogin(wxCode: String) {
        lifecycleScope.launch {
            // Here the request runs inside a coroutine, while proceedAfterPrivacyConsent calls
            // requestInViewModel directly.
            val data = requestInViewModel(viewModel, RequestDispatcher2(wxCode, 14))
            // Both handlers are attached before observe, because a LiveData that already holds a
            // value delivers it as soon as the observer becomes active.
            val callback = CallbackHolder()
            callback.onSuccess = SplashHandler(this@SplashActivity, 11)
            callback.onError = SplashHandler(this@SplashActivity, 12)
            data.observe(this@SplashActivity, LiveDataObserver(0, a_2(callback, 7)))
        }
    }



    // ── SIMULATOR & PRIVACY CHECK ────────────────────────────────────────────
    fun proceedAfterPrivacyConsent() {
        // On an emulator only the blocking notice is shown; the init request and the delayed task
        // are both skipped.
        if (EmulatorDetector.isEmulator()) {
            d.N(
                this,
                g.z(R.string.prohibit_the_use_of_the_simulator),
                g.z(R.string.confirm),
                ConfirmCallback(SplashHandler(this, 13)),
                null,
                0x10
            )
        } else {
            val data = requestInViewModel(viewModel, RequestDispatcher(6))
            val callback = CallbackHolder()
            callback.onSuccess = SplashHandler(this, 10)
            data.observe(this, LiveDataObserver(0, a_2(callback, 7)))

            // The posted task waits 2000 ms when AccountManager reports a current user and 1 ms
            // when it does not; it runs on the banner view's message queue.
            binding.bannerView.postDelayed(
                i_2(this, 25),
                if (AccountManager.getCurrentUser() != null) 2000L else 1L
            )
        }
    }

    fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        g.K(intent, *arrayOf<Pair<String, Any?>>())
        startActivity(intent)
        finish()
        // Called right after startActivity and finish, it swaps the default transition for a
        // fade-in of the main screen and a fade-out of this one.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
