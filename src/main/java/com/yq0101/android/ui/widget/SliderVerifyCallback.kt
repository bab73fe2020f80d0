/*
 * Adapts the slider's success callback: each call launches a VerifyCaptchaTask with the token and
 * slide offset on the dialog's scope.
 */
package com.yq0101.android.ui.widget

import kotlinx.coroutines.launch

class SliderVerifyCallback(private val dialog: CaptchaDialog) : (String, Float) -> Unit {

    override fun invoke(token: String, moveX: Float) {
        val task = VerifyCaptchaTask(
            moveX = moveX,
            dialog = dialog,
            jsonData = token
        )
        dialog.scope.launch(block = task)
    }
}
