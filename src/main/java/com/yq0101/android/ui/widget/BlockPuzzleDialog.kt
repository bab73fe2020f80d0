/*
 * Shows a slider puzzle captcha in a centred dialog and checks the user's drag with the server
 * through CaptchaRepository. onCreate inflates the layout, sizes the window, wires the views and
 * starts the first load. Each successful load puts the images and token into the
 * BlockPuzzleSliderView and stores the returned secret in key. When the slider view reports a
 * drag, verifyCaptcha encodes the position with key and submits it. A pass hands an encoded
 * token-and-position string to onSuccess and closes the dialog; a failure or error shows a toast
 * and loads a new puzzle.
 */
package com.yq0101.android.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import com.example.verificationcodedemo.utils.AESUtil
import com.google.gson.Gson
import com.yq0101.android.R
import com.yq0101.android.data.model.CaptchaCheckRequest
import com.yq0101.android.data.repository.request.CaptchaRepository
import com.yq0101.android.databinding.DialogCaptchaBlockPuzzleWithSliderBinding
import com.yq0101.yqmvvm.ext.util.clickNoRepeat
import com.yq0101.yqmvvm.ext.util.getStringExt
import com.yq0101.yqmvvm.ext.util.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拼图验证码弹窗（带滑块）
 */
class BlockPuzzleDialog(
    context: Context,
    private val onSuccess: (String) -> Unit,
    private val onCancel: ()->Unit = {},
) : Dialog(context, R.style.Theme_AppCompat_Dialog) {

    // Assigned in onCreate, so initView and loadCaptcha must not run before it.
    private lateinit var binding: DialogCaptchaBlockPuzzleWithSliderBinding
    // Null until initView runs; the null-safe calls skip the view until then.
    private var captchaView: BlockPuzzleSliderView? = null
    private val gson = Gson()
    // Main dispatcher, so the view updates after each withContext(IO) run on the UI thread.
    private val scope = CoroutineScope(Dispatchers.Main)
    // Secret from the latest successful load; verifyCaptcha encodes with it, so it has to belong
    // to the same load as the token being checked.
    var key = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCaptchaBlockPuzzleWithSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initWindow()
        initView()
        loadCaptcha()
    }

    private fun initWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes = attributes?.apply {
                // For example, a 1080-pixel-wide screen gives a 972-pixel-wide dialog.
                width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun initView() {
        // 关闭按钮
        binding.ivClose.clickNoRepeat {
            onCancel()
            dismiss()
        }

        // 刷新按钮
        binding.btnRefresh.clickNoRepeat {
            loadCaptcha()
        }

        // Built in code and placed in captchaContainer after clearing it, rather than inflated
        // from the layout.
        captchaView = BlockPuzzleSliderView(context)
        captchaView?.setOnVerifySuccess { token, slide ->
            verifyCaptcha(token, slide.toFloat())
        }
        // A failure reported by the view also reloads, replacing the token, images and key.
        captchaView?.setOnVerifyFailed {
            context.getString(R.string.captcha_verify_failed).toast()
            loadCaptcha()
        }

        // 将验证容器添加到布局中
        binding.captchaContainer.removeAllViews()
        binding.captchaContainer.addView(captchaView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // 在视图树构建完成后设置组件引用
        binding.root.post {
            captchaView?.setSliderComponents(
                binding.ivSliderButton,
                binding.tvSliderText,
                binding.sliderContainer
            )
        }
    }

    private fun loadCaptcha() {
        // Shown while the request runs; it is replaced by the slide tip only on success.
        binding.tvTip.text = context.getString(R.string.captcha_loading)
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    CaptchaRepository.getCaptcha("blockPuzzle").await()
                }

                // A response must report success and carry data. Otherwise the previous images,
                // token and key stay, and repMsg is shown.
                if (response.success && response.repData != null) {
                    val captcha = response.repData
                    captchaView?.setCaptchaData(
                        captcha.originalImageBase64,
                        captcha.jigsawImageBase64 ?: "",
                        captcha.token
                    )
                    key = captcha.secretKey.toString()
                    binding.tvTip.text = context.getString(R.string.captcha_slide_tip)
                } else {
                    getStringExt(R.string.loading_fial)
                    response.repMsg.toString().toast()
                }
            } catch (e: Exception) {
                // Any exception, from the request or from applying the data, ends in a toast of
                // its message and leaves the old puzzle in place.
                e.printStackTrace()
                getStringExt(R.string.loading_fial)
                e.message.toString().toast()
            }
        }
    }

    private fun verifyCaptcha(token: String, slideX: Float) {
        scope.launch {
            try {
                // 计算滑块位置

                val posistion = gson.toJson(
                    mapOf(
                        "x" to slideX.toInt(),
                        "y" to 5
                    )
                )

                val point = AESUtil.encode(posistion , key)

                val request = CaptchaCheckRequest(
                    captchaType = "blockPuzzle",
                    pointJson = point,
                    token = token
                )

                val response = withContext(Dispatchers.IO) {
                    CaptchaRepository.checkCaptcha(request).await()
                }

                // Both the success flag and result true are needed; a null repData counts as a
                // failure.
                if (response.success && response.repData?.result == true) {
                    // 验证成功
                    context.getString(R.string.captcha_verify_success).toast()


                    // The token and the plain position JSON are joined with "---" and encoded with
                    // the same key before the string is passed to onSuccess.
                    onSuccess(AESUtil.encode("${token}---$posistion", key))
                    dismiss()
                } else {
                    // 验证失败


                    context.getString(R.string.captcha_verify_failed).toast()
                    loadCaptcha()
                }
            } catch (e: Exception) {
                // Errors while encoding or sending are handled like a rejected check: a toast,
                // then a fresh puzzle.
                e.printStackTrace()
                context.getString(R.string.captcha_verify_failed).toast()
                loadCaptcha()
            }
        }
    }
}
