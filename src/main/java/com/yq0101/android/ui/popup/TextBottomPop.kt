/*
 * Bottom sheet that shows a content string under an optional title whose default comes from
 * g.z(R.string.bio). show resets popupInfo to a default PopupInfo before showing, and onCreate
 * writes both texts.
 */
package com.yq0101.android.ui.popup

import android.app.Activity
import com.bumptech.glide.g
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopTextBottomBinding

/**
 * @Description:展示  内容框
 */
class TextBottomPop(
    activity: Activity,
    val content: String,
    val title: String? = g.z(R.string.bio)
) : BottomPopupView(activity) {

    private lateinit var binding: PopTextBottomBinding

    override fun show(): TextBottomPop {
        popupInfo = PopupInfo()
        return super.show() as TextBottomPop
    }

    override fun getImplLayoutId(): Int = R.layout.pop_text_bottom

    override fun onCreate() {
        binding = PopTextBottomBinding.bind(getPopupImplView())
        binding.tvContent.text = content
        // A null or blank title leaves tvTitle with the text it already has from the layout.
        if (!title.isNullOrBlank()) {
            binding.tvTitle.text = title
        }
    }
}
