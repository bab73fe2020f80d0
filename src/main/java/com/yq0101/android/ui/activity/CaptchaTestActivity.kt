/*
 * Screen that reuses the login layout to launch two captcha dialogs: the first button opens a
 * sliding-puzzle check and the second opens a word-selection check. Each dialog reports either a
 * token on success or a cancel, and both outcomes are shown as toasts. The activity keeps the
 * latest dialog of each kind so it can dismiss it when destroyed.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityLoginBinding
import com.yq0101.android.ui.widget.BlockPuzzleDialog
import com.yq0101.android.ui.widget.WordCaptchaDialog
import com.yq0101.yqmvvm.ext.util.clickNoRepeat
import com.yq0101.yqmvvm.ext.util.toast

class CaptchaTestActivity : BaseActivity<UserViewModel, ActivityLoginBinding>() {

    private var blockPuzzleDialog: BlockPuzzleDialog? = null
    private var wordCaptchaDialog: WordCaptchaDialog? = null

    override val enableToolbar: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {}

    override fun afterInitView() {
        mBind.vWxLogin.clickNoRepeat {
            showBlockPuzzleCaptcha()
        }
        mBind.toPhoneLogin.clickNoRepeat {
            showWordCaptcha()
        }
    }

    private fun showBlockPuzzleCaptcha() {
        // Each tap builds a new dialog and overwrites this field, so only the most recently
        // created puzzle dialog is dismissed in onDestroy.
        blockPuzzleDialog = BlockPuzzleDialog(
            context = this,
            onSuccess = { token ->
                toast("滑动拼图验证成功！Token: $token")
            },
            onCancel = {
                toast("用户取消了验证")
            }
        )
        blockPuzzleDialog?.show()
    }

    private fun showWordCaptcha() {
        wordCaptchaDialog = WordCaptchaDialog(
            context = this,
            onSuccess = { token ->
                toast("点选文字验证成功！Token: $token")
            },
            onCancel = {
                toast("用户取消了验证")
            }
        )
        wordCaptchaDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any dialog still open so its window does not outlive the activity.
        blockPuzzleDialog?.dismiss()
        wordCaptchaDialog?.dismiss()
    }
}
