package com.yq0101.android.ui.widget

import com.example.verificationcodedemo.utils.AESUtil
import com.google.gson.Gson
import com.yq0101.android.R
import com.yq0101.android.data.model.CaptchaCheckRequest
import com.yq0101.android.data.repository.request.CaptchaRepository
import com.yq0101.yqmvvm.ext.util.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a block-puzzle captcha into [dialog]'s slider (run on the dialog's main-thread scope):
 * the images and token go to the slider, the secret key to the dialog, and the tip asks the user
 * to slide. A failed load only shows a toast.
 */
class LoadCaptchaTask(private val dialog: CaptchaDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = withContext(Dispatchers.IO) {
                CaptchaRepository.getCaptcha("blockPuzzle").await()
            }
            val captcha = response.repData
            if (response.success && captcha != null) {
                dialog.sliderView?.setCaptchaData(
                    captcha.originalImageBase64,
                    captcha.jigsawImageBase64 ?: "",
                    captcha.token
                )
                dialog.token = captcha.token
                dialog.secretKey = captcha.secretKey.toString()
                dialog.binding.tvTip.text = dialog.context.getString(R.string.captcha_slide_tip)
            } else {
                response.repMsg.toString().toast()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message.toString().toast()
        }
    }
}

/**
 * Checks the slide [moveX] (original image pixels) of the captcha [jsonData] (its token) for
 * [dialog]. The position {"x":moveX,"y":5} is sent encrypted with the captcha's secret key; on
 * success the dialog's result callback gets "token---position" encrypted the same way and the
 * dialog closes, on failure a new captcha is loaded.
 */
class VerifyCaptchaTask(
    private val moveX: Float,
    private val dialog: CaptchaDialog,
    private val jsonData: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = dialog.context
        try {
            val position = Gson().toJson(mapOf("x" to moveX.toInt(), "y" to 5))
            val request = CaptchaCheckRequest(
                captchaType = "blockPuzzle",
                pointJson = AESUtil.encode(position, dialog.secretKey),
                token = jsonData
            )
            val response = withContext(Dispatchers.IO) {
                CaptchaRepository.checkCaptcha(request).await()
            }
            if (response.success && response.repData?.result == true) {
                context.getString(R.string.captcha_verify_success).toast()
                dialog.stateHolder(AESUtil.encode("$jsonData---$position", dialog.secretKey))
                dialog.dismiss()
            } else {
                context.getString(R.string.captcha_verify_failed).toast()
                dialog.loadCaptcha()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            context.getString(R.string.captcha_verify_failed).toast()
            dialog.loadCaptcha()
        }
    }
}
