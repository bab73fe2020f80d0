/*
 * Shows a click-word captcha in a dialog, lets the user tap its words in order, and sends the taps
 * to the server for checking. onCreate inflates the layout, sizes the window, builds the captcha
 * view and then loads the first puzzle. wordList is shared between the load step and the tip-text
 * callback. Network calls run on IO inside a main-thread scope, so the results update the UI
 * directly. A passed check hands the token to onSuccess and closes the dialog, while every failed
 * check resets the view and loads a fresh captcha.
 */
package com.yq0101.android.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.yq0101.android.R
import com.yq0101.android.data.model.CaptchaCheckRequest
import com.yq0101.android.data.repository.request.CaptchaRepository
import com.yq0101.android.databinding.DialogCaptchaWordBinding
import com.yq0101.yqmvvm.ext.util.clickNoRepeat
import com.yq0101.yqmvvm.ext.util.logE
import com.yq0101.yqmvvm.ext.util.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.awaitResult

/**
 * onSuccess receives the token of the captcha that passed the check. onCancel runs only from the
 * close icon, not on other ways of dismissing.
 */
class WordCaptchaDialog(
    context: Context,
    private val onSuccess: (String) -> Unit, // 返回token
    private val onCancel: () -> Unit = {}
) : Dialog(context, R.style.Theme_AppCompat_Dialog) {

    private lateinit var binding: DialogCaptchaWordBinding
    private var captchaView: ClickWordCaptchaView? = null
    private val gson = Gson()
    // Coroutines start on the main thread, so UI writes after withContext(IO) need no extra
    // switch.
    private val scope = CoroutineScope(Dispatchers.Main)
    // Filled by loadCaptcha and read by the tap-progress callback. It stays empty until a load
    // succeeds, and also when the server sends a null list.
    private var wordList: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCaptchaWordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must run before loadCaptcha, because captchaView is null until then and the
        // safe call in loadCaptcha would silently drop the captcha data.
        initWindow()
        initView()
        loadCaptcha()
    }

    private fun initWindow() {
        window?.apply {
            setGravity(android.view.Gravity.CENTER)
            attributes = attributes?.apply {
                // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px, truncated
                // by toInt.
                width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
                height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The window background is made transparent so that only the layout's own background
            // shows.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun initView() {
        binding.ivClose.clickNoRepeat {
            onCancel()
            dismiss()
        }

        binding.btnRefresh.clickNoRepeat {
            loadCaptcha()
        }

        // 初始化自定义验证码控件
        captchaView = ClickWordCaptchaView(context).apply {
            setOnVerifySuccess { token, points ->
                verifyCaptcha(token, points)
            }
            // The float counts are truncated for display. With words 钟, 铜 and 七, one tap shows
            // "请依次点击【钟、铜、七】(1/3)".
            setOnClickPointChange { pointCurrent, pointTotal ->
                //"请依次点击【钟、铜、七】(0/3)"
                binding.tvTip.text = "请依次点击【${wordList.joinToString("、")}】(${pointCurrent.toInt()}/${pointTotal.toInt()})"
            }
        }

        // 将自定义View添加到容器中
        binding.captchaContainer.removeAllViews()
        binding.captchaContainer.addView(captchaView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 加载验证码
     */
    private fun loadCaptcha() {
        // On any load failure the tip keeps this loading text, because the failure branches only
        // toast.
        binding.tvTip.text = context.getString(R.string.captcha_loading)
        scope.launch {
            try {
                val resultState = withContext(Dispatchers.IO) {
                    // "clickWord" must match the captchaType sent in the check request.
                    CaptchaRepository.getCaptcha("clickWord").awaitResult()
                }

                if (resultState.isSuccess) {
                    val response = resultState.getOrThrow()
                    val captcha = response.repData
                    // The captcha is shown only when the success flag is set and repData is
                    // non-null. Otherwise the server's repMsg is toasted.
                    if (response.success && captcha != null) {
                        // 使用后端返回的wordList
                        wordList = captcha.wordList ?: emptyList()

                        // 设置验证码数据
                        captchaView?.setCaptchaData(
                            originalBase64 = captcha.originalImageBase64,
                            wordList = wordList,
                            token = captcha.token
                        )

                        // The tip has no counter until the first tap callback rewrites it.
                        binding.tvTip.text = "请依次点击【${wordList.joinToString("、")}】"
                    } else {
                        toast("获取验证码失败：${response.repMsg}")
                    }
                } else {
                    // awaitResult returns transport errors as a failed Result, and the catch block
                    // handles exceptions thrown elsewhere.
                    val e = resultState.exceptionOrNull()
                    logE("网络请求失败：${e?.message}")
                    toast("加载验证码失败，请稍后重试")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast("加载验证码失败：${e.message}")
            }
        }
    }

    /**
     * 验证验证码
     */
    private fun verifyCaptcha(token: String, points: List<ClickWordCaptchaView.PointF>) {
        // Each tap is truncated to whole pixels, e.g. (123.7, 45.2) becomes {"x":123,"y":45}, and
        // the list is sent as a JSON array string.
        scope.launch {
            try {
                // 将点选坐标转换为Map类型
                val pointList = points.map { point ->
                    mapOf("x" to point.x.toInt(), "y" to point.y.toInt())
                }

                // 转换为JSON字符串
                val pointJson = gson.toJson(pointList)

                // 组装请求参数
                val request = CaptchaCheckRequest(
                    captchaType = "clickWord",
                    pointJson = pointJson,
                    token = token
                )

                val resultState = withContext(Dispatchers.IO) {
                    CaptchaRepository.checkCaptcha(request).awaitResult()
                }

                if (resultState.isSuccess) {
                    val response = resultState.getOrThrow()
                    val verifyResult = response.repData
                    // Only an explicit true passes, so a null repData or a null result counts as
                    // failure.
                    if (response.success && verifyResult?.result == true) {
                        toast(context.getString(R.string.captcha_verify_success))
                        // The token is handed over before the dialog closes.
                        onSuccess(token)
                        dismiss()
                    } else {
                        toast(context.getString(R.string.captcha_verify_failed))
                        // The old taps are cleared before a new image and word list replace them.
                        captchaView?.reset()
                        loadCaptcha()
                    }
                } else {
                    val e = resultState.exceptionOrNull()
                    logE("验证失败：${e?.message}")
                    toast(context.getString(R.string.captcha_verify_failed))
                    captchaView?.reset()
                    loadCaptcha()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast(context.getString(R.string.captcha_verify_failed))
                captchaView?.reset()
                loadCaptcha()
            }
        }
    }
}
