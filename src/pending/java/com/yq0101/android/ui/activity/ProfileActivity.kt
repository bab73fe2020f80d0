package com.yq0101.android.ui.activity

import android.os.Bundle
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.ActivityProfileBinding
import com.yq0101.android.ui.fragment.me.MeFragment

class ProfileActivity : BaseActivity<HomeViewModel, ActivityProfileBinding>() {
    private var userId: String = ""
    override fun isBackEnabled(): Boolean = false

    override fun setupListeners() {
    }

    override fun onBindViews() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        userId = intent.getStringExtra("USER_ID").toString()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MeFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", userId)
                putBoolean("IS_VIEW_TA_PAGE", true)
            }
        }).commitNow()
    }
}
