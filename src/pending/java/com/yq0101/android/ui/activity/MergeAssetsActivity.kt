package com.yq0101.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.f_2
import com.gyf.immersionbar.ImmersionBar
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityMergeAssetsBinding
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import com.yq0101.android.ui.uitl.subscribe

class MergeAssetsActivity : BaseActivity<CreativeSpaceViewModel, ActivityMergeAssetsBinding>() {
    private var currentUser: String = ""
    private var mergeId: String = ""
    private var isOfficial = false
    private lateinit var fragment: MergeChildFragment

    /**
     * Logs every event from the subscription along with whether the activity is finishing.
     */
    override fun createObserver() {
        subscribe<Any> {
            Log.d("contact", "isFinishing:$isFinishing")
        }
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.rootLayout)
            .statusBarDarkFont(true)
            .init()

        // Missing extras become empty strings, so the fragment always gets non-null ids.
        currentUser = intent.getStringExtra("USER_ID").orEmpty()
        mergeId = intent.getStringExtra("MERGE_ID").orEmpty()
        toolbarTitle = intent.getStringExtra("title") ?: getString(R.string.merge_detail)
        isOfficial = intent.getBooleanExtra("isOfficial", false)

        binding.titleText.text = toolbarTitle
        // Official merges hide the add-work entry.
        binding.addWorkText.visibility = if (isOfficial) View.GONE else View.VISIBLE

        f_2.e(binding.backImage) {
            finish()
        }

        // The fragment is kept in a field so the edit button can call it after it is committed.
        fragment = MergeChildFragment.newInstance(currentUser, "", "CreativeSpaceMainActivity", mergeId, toolbarTitle, isOfficial)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()

        // This sets the back click listener a second time with the same action.
        f_2.e(binding.backImage) {
            finish()
        }
        f_2.e(binding.addWorkText) {
            // An empty token means not logged in, so the agreement prompt is shown instead of
            // opening the selection screen.
            if (getToken().isNotEmpty()) {
                startActivity(
                    Intent(this, MergeSelectWorksActivity::class.java)
                        .putExtra("USER_ID", currentUser)
                        .putExtra("MERGE_ID", mergeId)
                )
            } else {
                agreement { }
            }
        }
        f_2.e(binding.editView) {
            if (getToken().isNotEmpty()) {
                fragment.edit()
            } else {
                agreement { }
            }
        }
    }
}
