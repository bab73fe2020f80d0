/*
 * Centered dialog that presents a VersionBean's update notes with an update button and a cancel
 * button. forceUpdate controls both the PopupInfo flags set in show and whether cancel is visible,
 * so a forced update offers only the update button. All setup happens in init, and onCreate is
 * overridden with an empty body.
 */
package com.yq0101.android.ui.popup

import android.content.Context
import androidx.core.view.isVisible
import app.popup.callback.UpdateVersionPopListener
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.VersionBean
import com.yq0101.android.databinding.PopupUpdateVersionBinding
import listener.ActionCallback

class UpdateVersionPop(
    context: Context,
    val bean: VersionBean,
    val sureClick: ActionCallback? = null,
    val cancelClick: ActionCallback? = null,
) : CenterPopupView(context) {

    private lateinit var binding: PopupUpdateVersionBinding


    override fun show(): UpdateVersionPop {
        popupInfo = PopupInfo().apply {
            // 强制升级不能外部和返回取消
            b = !bean.forceUpdate
            a = !bean.forceUpdate
        }
        return super.show() as UpdateVersionPop
    }

    override fun getImplLayoutId(): Int = R.layout.popup_update_version

    override fun getMaxHeight(): Int = (h.n() * 0.7).toInt()

    override fun init() {
        super.init()
        binding = PopupUpdateVersionBinding.bind(getPopupImplView())
        // The update button only invokes sureClick and never calls dismiss here, so the dialog
        // stays open unless the callback closes it; with a null sureClick the press does nothing.
        f_2.e(binding.btnUpdateNow) {
            sureClick?.invoke()
        }
        // Cancel runs cancelClick and closes the popup.
        f_2.e(binding.btnUpdateCancel, UpdateVersionPopListener(this, 1))
        // Blank notes leave the layout's default text; otherwise the notes pass through g.P before
        // display.
        if (!bean.updateContent.isBlank()){
            binding.tvUpdateContent.text = g.P(bean.updateContent)
        }
        // Hidden when forceUpdate is true, matching the flags set in show.
        binding.btnUpdateCancel.isVisible = !bean.forceUpdate
    }

    override fun onCreate() {}
}
