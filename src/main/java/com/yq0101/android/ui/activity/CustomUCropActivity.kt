/*
 * Hosts a UCrop crop fragment under a custom header with Save and Cancel buttons, and turns the
 * fragment's outcome into this activity's result. initData builds the fragment from the incoming
 * intent extras, so the caller's UCrop options configure it. Save asks the fragment to crop; the
 * fragment then reports through loadingProgress and onCropFinish. Success returns the crop data,
 * and an error returns the UCrop error extra. The back arrow, Cancel and system back all finish
 * with RESULT_CANCELED_CODE.
 */
package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.bumptech.glide.f_2
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.CropViewModel
import com.yq0101.android.databinding.FragmentCustomUcropBinding

/**
 * 自定义裁剪
 */
class CustomUCropActivity : BaseActivity<CropViewModel, FragmentCustomUcropBinding>(), UCropFragmentCallback {
    /**
     * Created in initData before any button can be tapped; Save calls into it.
     */
    internal lateinit var uCropFragment: UCropFragment


    /**
     * Called by the fragment while cropping; this also stops Cancel from closing the screen
     * mid-crop.
     */
    override fun loadingProgress(loading: Boolean) {
        binding.btnSave.isEnabled = !loading
        binding.btnCancel.isEnabled = !loading
    }

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        // Any other result code is ignored, and the activity stays open.
        when (result.mResultCode) {
            RESULT_OK -> {
                setResult(RESULT_OK, result.mResultData)
                finish()
            }
            UCrop.RESULT_ERROR -> {
                val cropError = UCrop.getError(result.mResultData!!)
                cropError?.printStackTrace()

                // The throwable goes back under EXTRA_ERROR, so the caller can read it with
                // UCrop.getError.
                setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, cropError))
                finish()
            }
        }
    }

    override fun createHeaderView(): View? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Black status bar with light icons, since light appearance is turned off.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false

        val intent = intent
        val toolbarWidgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.mian_color))



        f_2.e(binding.ivBack) {
            setResult(RESULT_CANCELED_CODE)
            finish()
        }

        f_2.e(binding.btnCancel) {
            setResult(RESULT_CANCELED_CODE)
            finish()
        }

        f_2.e(binding.btnSave) {
            uCropFragment.let {
                it.cropAndSaveImage()
                // loadingProgress disables both buttons so the crop cannot run twice.
                loadingProgress(true)
                setResult(RESULT_OK)
            }
        }


        // Passing the extras through unchanged lets the caller's UCrop options reach the fragment.
        uCropFragment = UCropFragment.newInstance(intent.extras)

        supportFragmentManager
            .beginTransaction()
            .add(R.id.ucrop_frame, uCropFragment, UCropFragment.TAG)
            .commitAllowingStateLoss()


        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(RESULT_CANCELED_CODE)
                    finish()
                }
            },
        )
    }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED, which is 0.
         */
        const val RESULT_CANCELED_CODE = 0
    }
}
