/*
 * Plain screen whose title depends on which view launched it. initData maps the "viewId" int extra
 * to one of three string resources, leaves the title empty for any other id, and wires the back
 * image.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import com.bumptech.glide.f_2
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityFeatureDefaultBinding

class FeatureDefaultActivity : BaseActivity<ReqBaseViewModel, ActivityFeatureDefaultBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun isImmersive(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        var title = ""
        // A missing extra yields -1, which matches none of the ids, so the title stays "".
        when (intent.getIntExtra("viewId", -1)) {
            R.id.ivIpNub -> {
                title = getString(R.string.ip_nub)
            }

            R.id.ivIpFragments -> {
                title = getString(R.string.draw_fragments)
            }

            R.id.ivIpShop -> {
                title = getString(R.string.ip_shop)
            }

            else -> {

            }
        }
        mBinding.titleText.text = title

        f_2.e(mBinding.backImage, androidx.compose.runtime.composer.gapbuffer.a_2(this, 17))
    }

}
