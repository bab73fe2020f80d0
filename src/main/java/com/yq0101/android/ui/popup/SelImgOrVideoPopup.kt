/*
 * Bottom sheet for an upload screen that offers two choices, image or video. Each choice first
 * closes the sheet and then calls openPicker on owner with the matching SelectMimeType, so the
 * picking itself happens outside this popup.
 */
package com.yq0101.android.ui.popup

import androidx.lifecycle.l
import com.bumptech.glide.f_2
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopupSelImgOrVideoBinding
import com.yq0101.android.ui.activity.UploadCreativeActivity

/**
 * 选图片或者视频上传
 */
class SelImgOrVideoPopup(
    activity: UploadCreativeActivity,
    val owner: l
) : BottomPopupView(activity) {

    lateinit var binding: PopupSelImgOrVideoBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sel_img_or_video
    }

    override fun getMaxWidth(): Int {
        // The width equals the full screen width in pixels, so the sheet spans edge to edge.
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreate() {
        binding = PopupSelImgOrVideoBinding.bind(getPopupImplView())

        f_2.e(binding.view1) {
            dismiss() //关闭弹窗
            owner.openPicker(SelectMimeType.ofImage())
        }
        f_2.e(binding.view2) {
            dismiss() //关闭弹窗
            owner.openPicker(SelectMimeType.ofVideo())
        }
    }

    override fun show(): SelImgOrVideoPopup {
        //弹窗配置
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = null
        info.e = null
        info.g = false
        info.i = true
        info.j = null
        info.k = true
        info.m = true
        // Same PopupInfo values as RulePopup.show.
        info.n = false
        popupInfo = info
        return super.show() as SelImgOrVideoPopup
    }

}
