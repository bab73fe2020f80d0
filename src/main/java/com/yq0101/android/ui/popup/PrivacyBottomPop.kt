/*
 * Shows a bottom sheet with the tip_line_layout content; the block attached to toAgree only
 * dismisses it. show assigns a new popupInfo on each call before displaying. onCreate binds
 * getPopupImplView, forces the root visible and sets up the agree action. No answer is reported to
 * the caller, because getOnConfirmClick always yields null.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.TipLineLayoutBinding

@SuppressLint("ViewConstructor")
class PrivacyBottomPop : BottomPopupView {
    protected constructor():super(null)

    /**
     * The only public way to build this sheet; it needs a Context.
     */
    constructor(context: Context) : super(context)


    companion object {
        const val DEFAULT_INT = 0
    }

    private lateinit var binding: TipLineLayoutBinding

    override fun getImplLayoutId(): Int = R.layout.tip_line_layout

    override fun show(): BasePopupView {
        this.popupInfo = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = null
            e = null
            g = false
            i = true
            j = null
            k = true
            m = true
            n = false
        }
        return super.show() as PrivacyBottomPop
    }


    /**
     * Always returns null, so the sheet holds no confirm handler.
     */
    fun getOnConfirmClick(): ((String, String) -> Unit)? {
        return null
    }

    override fun onCreate() {
        binding = TipLineLayoutBinding.bind(getPopupImplView())

        // Makes the root visible whatever visibility the layout declares.
        binding.root.visibility = View.VISIBLE

        f_2.e(binding.toAgree) {
            dismiss()
        }

    }
}
