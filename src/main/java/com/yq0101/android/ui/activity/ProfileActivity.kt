/*
 * Hosts MeFragment as another user's profile page. It passes the "USER_ID" extra and
 * IS_VIEW_TA_PAGE set to true.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.ActivityProfileBinding
import com.yq0101.android.ui.fragment.me.MeFragment

class ProfileActivity : BaseActivity<HomeViewModel, ActivityProfileBinding>() {
    private var userId: String = ""
    override val enableToolbar: Boolean get() = false

    override fun afterInitView() {
    }

    override fun onInitExtra() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes the string "null", because toString is called on a nullable
        // String.
        userId = intent.getStringExtra("USER_ID").toString()
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it. commitNow applies the change synchronously.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MeFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", this@ProfileActivity.userId)
                putBoolean("IS_VIEW_TA_PAGE", true)
            }
        }).commitNow()
    }
}
