/*
 * Shows a list of accounts taken from the UserInfo parcel passed as the "userInfo" extra, under a
 * toolbar titled from a string resource. initData sets the toolbar colour and configures the
 * refresh container and RecyclerView, then passes the account list to the list's adapter.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.RecyclerSetup
import app.ui.list.RecyclerHelper
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding

class SwitAccountActivity : BaseActivity<ReqBaseViewModel, IncludeRecyclerviewBinding>() {
    override val toolbarTitle: String
        get() = title

    private val title = g.z(R.string.sel_account)
    internal var  userInfo : UserInfo?=null
    override fun initData(savedInstanceState: Bundle?){
         // Null when the extra is missing; the safe call at the end then passes a null list to the
         // adapter.
         userInfo = intent.getParcelableExtra("userInfo")
        setToolbarBackgroundColor(R.color.F5F5F5)
        val pageRefresh = binding.pageRefresh
        pageRefresh.h1 = false
        pageRefresh.B = false
        val pageRefresh2 = binding.pageRefresh
        pageRefresh2.h1 = false
        pageRefresh2.B = false
        binding.pageRefresh.b(false)
        val recyclerview = binding.recyclerView
        val bottom = h.k(20)
        binding.pageRefresh.setPadding(0, 0, 0, bottom)
        RecyclerHelper.configure(recyclerview)
        e.h0(recyclerview, RecyclerSetup(this, 2))
        // This cast throws if the RecyclerView has no adapter or has one that is not a
        // BindingAdapter, so it relies on the setup calls above to have installed one.
        val adapter = binding.recyclerView.adapter as BindingAdapter
        adapter.u(userInfo?.accountList)
    }
}
