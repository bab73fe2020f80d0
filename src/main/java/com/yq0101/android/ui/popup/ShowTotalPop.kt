/*
 * Centered dialog that shows four caller-supplied strings and closes when btnKnow is used. show
 * replaces popupInfo with a fresh PopupInfo whose a and b are both true, then delegates. init
 * fills the views once, so the texts are fixed at construction.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopupShowTotalBinding

/**
 * @description: 作品总数的弹窗
 */
@SuppressLint("ViewConstructor")
class ShowTotalPop(
    activity: AppCompatActivity,
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val cancelText: String,
) : CenterPopupView(activity) {

    /**
     * Bound in init, after super.init() has run.
     */
    private lateinit var binding: PopupShowTotalBinding

    override fun show(): ShowTotalPop {
        popupInfo = PopupInfo().apply {
            b = true
            a = true
        }
        return super.show() as ShowTotalPop
    }

    override fun getImplLayoutId(): Int = R.layout.popup_show_total

    /**
     * Capped at 70% of h.n(), truncated; for example 2000 gives 1400.
     */
    override fun getMaxHeight(): Int = (h.n() * 0.7).toInt()

    override fun init() {
        super.init()
        binding = PopupShowTotalBinding.bind(getPopupImplView())
        // Parameter names do not match view ids: title goes to tvPublishWorkCount, content to
        // tvPublishGalleryCount, confirmText to tvLikeCount and cancelText to tvCollectCount.
        binding.tvPublishWorkCount.text = title
        binding.tvPublishGalleryCount.text = content
        binding.tvLikeCount.text = confirmText
        binding.tvCollectCount.text = cancelText
        f_2.e(binding.btnKnow) {
            dismiss()
        }
    }
}
