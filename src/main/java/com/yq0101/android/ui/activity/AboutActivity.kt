/*
 * Sets up the About screen. It pads the root below the status bar, fills in the version text and
 * sets whether the tip shows. Then it attaches an AboutClickHandler with its own index to each
 * tappable view.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import android.view.View
import app.ui.callbacks.AboutClickHandler
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.App
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityAboutBinding
import statusbar.StatusBarUtils

/**
 * 关于
 */
class AboutActivity: BaseActivity<ReqBaseViewModel, ActivityAboutBinding>() {

    override fun initData(bundle: Bundle?) {
        // Only the top padding changes, to the status bar height, so the content starts below the
        // bar; the other three paddings stay as they are.
        binding.root.setPadding(
            binding.root.paddingLeft, StatusBarUtils.getStatusBarHeight(this),
            binding.root.paddingRight, binding.root.paddingBottom
        )

        var version = "1.0.2"
        binding.tvVersionName.text = g.A(R.string.version_no, version)
        // The new-version tip shows only when App.initialized is true, and is removed from layout
        // otherwise.
        binding.tvNewVersionTip.visibility = if (App.initialized) View.VISIBLE else View.GONE
    }

    override fun afterInitView() {
        f_2.e(binding.ivBack, AboutClickHandler(this, 0))

        f_2.e(binding.tvAgreement, AboutClickHandler(this, 1))
        f_2.e(binding.tvPrivacyPolicy, AboutClickHandler(this, 2))
        f_2.e(binding.tvVersion, AboutClickHandler(this, 3))
        f_2.e(binding.tvFilingNumber, AboutClickHandler(this, 4))
    }

    override fun isImmersive(): Boolean = false
}
