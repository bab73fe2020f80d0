/*
 * Previews a cropped avatar. It pushes the toolbar below the status bar and loads the image path
 * passed in the intent. The upload and back buttons get AvatarPreClickHandler indices 0 and 1.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import appcontext.AppContext
import app.ui.callbacks.AvatarPreClickHandler
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityAuatarPreBinding
import image.ImageLoader

/**
 * 显示图片裁切预览
 */
class AuatarPreActivity : BaseActivity<UserViewModel, ActivityAuatarPreBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when the name is absent, so the padding then falls back to 0.
        val resourceId = AppContext.getContext().getResources()
            .getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            AppContext.getContext().getResources().getDimensionPixelSize(resourceId)
        } else {
            0
        }
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)

        val cutAuatar = intent.getStringExtra("cutAuatar")
        ImageLoader.load(binding.ivAvatar, cutAuatar, R.drawable.def_head)

        f_2.e(binding.btnUpload, AvatarPreClickHandler(this, 0))
        f_2.e(binding.ivBack, AvatarPreClickHandler(this, 1))
    }

    override fun isImmersive(): Boolean = false
}
