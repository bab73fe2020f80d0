/*
 * Hosts one MergeChildFragment for a single merge and passes it the user, merge, title and
 * official flag read from the launching intent. Back, add-work and edit taps go to
 * MergeAssetsClickHandler with kinds 0 to 3. Add-work and edit first need a non-empty access token
 * from AccountManager; without one they open the phone login screen instead. Official merges hide
 * the add-work button.
 */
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
import app.account.AccountManager
import app.ui.callbacks.MergeAssetsClickHandler

class MergeAssetsActivity : BaseActivity<CreativeSpaceViewModel, ActivityMergeAssetsBinding>() {
    var userId: String = ""
    var mergeId: String = ""
    override var toolbarTitle: String = ""
    /**
     * Hides the add-work button when true and is passed on to the fragment.
     */
    private var isOfficial = false
    private lateinit var fragment: MergeChildFragment

    override fun onInitExtra() {
        // The block registered through subscribe only logs isFinishing and changes no state.
        subscribe<Any> {
            Log.d("contact", "isFinishing:$isFinishing")
        }
    }

    override fun isImmersive(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.vTopBg)
            .statusBarDarkFont(true)
            .init()

        // Missing extras become empty strings, and a missing title falls back to the merge_detail
        // string, so none of these fragment arguments is null.
        userId = intent.getStringExtra("USER_ID").orEmpty()
        mergeId = intent.getStringExtra("MERGE_ID").orEmpty()
        toolbarTitle = intent.getStringExtra("title") ?: getString(R.string.merge_detail)
        isOfficial = intent.getBooleanExtra("isOfficial", false)

        binding.tvTitle.text = toolbarTitle
        binding.tvAddWork.visibility = if (isOfficial) View.GONE else View.VISIBLE

        f_2.e(binding.ivBack, MergeAssetsClickHandler(this, 0))

        // The fragment gets the same USER_ID, MERGE_ID, title and isOfficial as this screen, plus
        // an empty typeId and FROM_TO set to the text CreativeSpaceMainActivity.
        fragment = MergeChildFragment().apply {
            arguments = Bundle().apply {
                putString("USER_ID", userId)
                putString("typeId", "")
                putString("FROM_TO", "CreativeSpaceMainActivity")
                putString("MERGE_ID", mergeId)
                putString("title", toolbarTitle)
                putBoolean("isOfficial", isOfficial)
            }
        }
        // replace swaps out any fragment already in flContainer, so a second run of initData
        // leaves a single MergeChildFragment there rather than stacking two.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()

        f_2.e(binding.ivBack, MergeAssetsClickHandler(this, 1))
        f_2.e(binding.tvAddWork) {
            // The token is checked on every tap, so after logging in and returning the action
            // works without rebuilding the listener.
            if (getToken().isNotEmpty()) {
                // Opens the asset picker with USER_ID and MERGE_ID.
                MergeAssetsClickHandler(this, 2).invoke(it)
            } else {
                agreement { }
            }
        }
        f_2.e(binding.tvEdit) {
            if (getToken().isNotEmpty()) {
                // Opens the merge's asset editor with MERGE_ID.
                MergeAssetsClickHandler(this, 3).invoke(it)
            } else {
                agreement { }
            }
        }
    }

    /** The logged-in user's access token; empty when nobody is logged in. */
    private fun getToken(): String = AccountManager.getCurrentUser()?.accessToken ?: ""

    /**
     * Shown instead of an action while nobody is logged in: opens the phone login screen.
     * [onAgreed] is not run here; the user repeats the action after logging in.
     */
    private fun agreement(onAgreed: () -> Unit) {
        startActivity(Intent(this, PhoneLoginActivity::class.java))
    }
}
