/*
 * Shows a block-puzzle slider captcha in a centred dialog. onCreate inflates the layout, builds a
 * BlockPuzzleSliderView, wires its success and failure callbacks, and then starts the first load.
 * Loading and verifying each run as a task launched on the dialog's main-thread coroutine scope,
 * and each task is given the dialog itself, so it can reach the binding and the dialog's fields.
 */
package com.yq0101.android.ui.widget

import action.SliderLayoutAction
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.DialogCaptchaBlockPuzzleWithSliderBinding
import helper.AlphaHelperInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.CaptchaClickListener
import request.RequestHolder

class CaptchaDialog(
    activity: BaseActivity<*, *>,
    /** Gets the encrypted "token---position" once the slide has been checked. */
    val stateHolder: (String) -> Unit,
    /** The cancel callback. */
    val navigator: () -> Unit
) : Dialog(activity, R.style.Theme_AppCompat_Dialog) {

    /**
     * Set in onCreate. loadCaptcha reads it, so calling loadCaptcha before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCaptchaBlockPuzzleWithSliderBinding
    val requestHolder = RequestHolder()
    /**
     * Tasks launched here run on the main thread, so they can update views directly. Both
     * loadCaptcha and SliderVerifyCallback launch on this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    var sliderView: BlockPuzzleSliderView? = null

    var token: String = ""

    /** Key of the captcha shown; the slide position is sent encrypted with it. */
    var secretKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCaptchaBlockPuzzleWithSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置 Dialog 窗口属性
        window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes = window.attributes?.apply {
                // The width is 90% of the screen, truncated to an Int, so a screen 1080 px wide
                // gives 972 px. The height follows the content.
                width = (window.context.resources.displayMetrics.widthPixels * 0.9).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 设置关闭与刷新按钮的点击监听
        f_2.e(binding.ivClose, CaptchaClickListener(this, 0))
        f_2.e(binding.btnRefresh, CaptchaClickListener(this, 1))

        // The slider view is built in code rather than inflated, so sliderView stays null until
        // onCreate has run.
        sliderView = BlockPuzzleSliderView(context)

        // 设置验证回调
        sliderView?.setOnVerifySuccess(SliderVerifyCallback(this))
        sliderView?.setOnVerifyFailed(AlphaHelperInitializer(this, 4))

        // 将自定义 View 添加进容器
        binding.captchaContainer.removeAllViews()
        binding.captchaContainer.addView(
            sliderView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 在根视图上延后执行
        binding.root.post(SliderLayoutAction(this, 6))

        // The first captcha is requested as soon as the dialog is built.
        loadCaptcha()
    }

    /**
     * This shows the loading tip and then launches LoadCaptchaTask on scope. It returns at once
     * without waiting for the load, and calling it again requests a fresh captcha.
     */
    fun loadCaptcha() {
        binding.tvTip.text = context.getString(R.string.captcha_loading)
        val task = LoadCaptchaTask(this)
        scope.launch(block = task)
    }
}
