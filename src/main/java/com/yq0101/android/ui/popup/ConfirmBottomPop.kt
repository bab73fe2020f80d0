package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.popup.callback.ConfirmBottomClick
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopConfigBottomBinding

/**
 * Bottom confirmation sheet showing [content] with confirm and cancel buttons; each button runs
 * its callback ([onConfirmClick] / [onCancelClick]) and then closes the sheet.
 */
@SuppressLint("ViewConstructor")
class ConfirmBottomPop(
    context: Context,
    private val content: String,
    val onConfirmClick: (View) -> Any?
) : BottomPopupView(context) {

    /** Run when cancel is tapped; does nothing unless set. */
    var onCancelClick: (View) -> Any? = {}

    private lateinit var binding: PopConfigBottomBinding

    override fun getImplLayoutId(): Int = R.layout.pop_config_bottom

    override fun show(): ConfirmBottomPop {
        popupInfo = PopupInfo()
        return super.show() as ConfirmBottomPop
    }

    override fun onCreate() {
        binding = PopConfigBottomBinding.bind(popupImplView!!)
        binding.tvContent.text = content
        f_2.e(binding.btnConfirm, ConfirmBottomClick(this, 0))
        f_2.e(binding.btnCancel, ConfirmBottomClick(this, 1))
    }
}
