/*
 * Builds the audit center as four tabs, one AuditChildFragment for each status tag, with ids "0"
 * to "3". Each fragment gets its tag id and title as arguments, the shared tvClear view and a
 * DispatchingLambda callback. The fragments fill the view pager, and the tag list feeds the
 * indicator bound to that pager. The intent's position extra picks the tab that shows first.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityAuditLayoutBinding
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import app.tabs.bindViewPager2
import app.tabs.init
import app.data.upload.DispatchingLambda

/**
 * 创作空间-审核中心
 */
class AuditActivity : BaseActivity<CreativeSpaceViewModel, ActivityAuditLayoutBinding>() {

    private val titleText = g.z(R.string.audit_center)
    private val tagList = arrayListOf<TagResponse>()
    val fragmentList = arrayListOf<Fragment>()
    private var currentPosition = -1

    override val toolbarTitle: String
        get() = titleText

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        val position = intent.getIntExtra("position", 0)

        // Clearing first means a repeated initData rebuilds the four tabs and does not add more.
        tagList.clear()
        fragmentList.clear()

        tagList.add(TagResponse("0", g.z(R.string.under_review)))
        tagList.add(TagResponse("1", g.z(R.string.passed)))
        tagList.add(TagResponse("2", g.z(R.string.rejected)))
        tagList.add(TagResponse("3", g.z(R.string.taken_off_the_shelves)))
        for (item in tagList) {
            // A null id or name becomes an empty string before it goes into the bundle.
            val id = item.id ?: ""
            val title = item.name ?: ""
            val clearText = binding.tvClear
            val listCache = DispatchingLambda(this@AuditActivity, 3)
            val fragment = AuditChildFragment()
            val bundle = Bundle()
            bundle.putString("tId", id)
            bundle.putString("title", title)
            fragment.arguments = bundle
            // Every fragment gets the same tvClear view, so all tabs share one action view.
            fragment.actionView = clearText
            fragment.itemCallback = listCache
            fragmentList.add(fragment)
        }
        binding.viewPager.init(this@AuditActivity, fragmentList)
        bindViewPager2(
            binding.magicIndicator, binding.viewPager, tagList, true,
            a_2(this@AuditActivity, 16)
        )
        // The position extra defaults to 0, the first tab, when it is missing.
        binding.viewPager.setCurrentItem(position)
    }
}
