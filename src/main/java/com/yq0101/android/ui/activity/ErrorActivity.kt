/*
 * Screen shown after a crash caught by CustomActivityOnCrash. On open it copies the stack trace
 * from the launching intent to the clipboard. It then sets a toolbar titled for sending the error
 * and wires the restart and send buttons. The restart handler gets the crash config read from that
 * same intent.
 */
package com.yq0101.android.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.tabs.setupToolbar
import app.ui.callbacks.ErrorActivityHandler
import com.bumptech.glide.f_2
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.ActivityErrorBinding
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import cat.ereza.customactivityoncrash.CustomActivityOnCrash

class ErrorActivity : BaseActivity<BaseViewModel, ActivityErrorBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        // The copy runs as soon as the screen opens, before any button is pressed.
        val clip = ClipData.newPlainText(
            "errorLog",
            intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")
        )
        // ContextCompat.getSystemService can return null; the safe call then skips the copy.
        ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(clip)

        toolbar.setupToolbar("发送错误", false, onBackClick = ErrorActivityHandler(this, 0))
        val config = CustomActivityOnCrash.getConfigFromIntent(getIntent())
        f_2.e(
            mBinding.errorRestart,
            androidx.compose.runtime.composer.gapbuffer.changelist.b(config, this, 12)
        )
        f_2.e(mBinding.errorSendError, ErrorActivityHandler(this, 1))
    }
}
