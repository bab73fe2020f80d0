/*
 * Shows a horizontal row of merges with one of them selected and its title shown, plus tabs built
 * from the assets_menu reply. The row is filled first from a merge list cached under
 * MERGE_LIST_DATA, which is read once and then removed. When that cache is empty, the row is
 * filled from viewModel.getMergeList, where refresh reloads page 1 and load-more bumps pageNumber.
 * After each fill, selectAsset picks the merge whose id equals mergeId, falls back to the first
 * one, and updates selectedIndex and the title. Intent extras also seed the view model's cursor
 * fields and fromTo, which decides one argument of getMergeList.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.gyf.immersionbar.ImmersionBar
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityMergeDetailBinding
import com.yq0101.android.ui.fragment.me.MeFragment
import app.ui.observe.observeResult as observeState
import app.storage.MMKVStore as CacheUtil
import util.fromJson

class MergeDetailActivity : BaseActivity<CreativeSpaceViewModel, ActivityMergeDetailBinding>() {

    /**
     * Id of the selected merge; selectAsset replaces it with the first item's id when no item
     * matches.
     */
    internal var mergeId: String = ""
    var userId: String = ""

    internal var fromTo: String = ""
    internal var mTitle: String = ""
    var isOfficial = false

    /**
     * Internal so that other classes in the module can reach them; nothing in this class reads
     * items, cachedItems or lastIndex.
     */
    internal var items: ArrayList<com.yq0101.android.data.model.entity.TagResponse> = arrayListOf()
    internal val cachedItems: ArrayList<androidx.fragment.app.Fragment> = arrayListOf()

    internal var selectedIndex = 0
    internal var lastIndex = -1
    /**
     * Refresh resets this to 1, and load-more increments it before calling loadMerges(false).
     */
    internal var pageNumber = 1

    override fun isImmersive(): Boolean = false

    override fun afterInitView() {
        // The filter offers hot and latest (MergeDetailCallback kind 5).
        f_2.e(binding.tvFilter) { app.ui.callbacks.MergeDetailCallback(this@MergeDetailActivity, 5).invoke(it) }
    }

    /**
     * Overridden to do nothing; initData sets up ImmersionBar itself, with the root view as title
     * bar.
     */
    override fun applyImmersiveBar() {}

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.root)
            .statusBarDarkFont(true)
            .init()

        mergeId = intent.getStringExtra("MERGE_ID").orEmpty()
        userId = intent.getStringExtra("USER_ID").orEmpty()
        isOfficial = intent.getBooleanExtra("isOfficial", false)
        mTitle = intent.getStringExtra("title") ?: g.z(R.string.merge_detail)
        // Missing cursor extras become empty strings on the view model, and they are set before
        // any getMergeList call below.
        viewModel.cursorId = intent.getStringExtra("cursorId").orEmpty()
        viewModel.cursorSort = intent.getStringExtra("cursorSort").orEmpty()
        viewModel.cursorIsTop = intent.getStringExtra("cursorIsTop").orEmpty()
        fromTo = intent.getStringExtra("FROM_TO").orEmpty()
        binding.tvTitle.text = mTitle

        binding.rvThumbs.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The merges' row: its item type, binding and cover taps (MergeDetailSetup kind 0).
        e.h0(binding.rvThumbs) { rv -> app.ui.callbacks.MergeDetailSetup(this@MergeDetailActivity, 0).invoke(this, rv) }
        var mergeList = arrayListOf<MergeBean>()
        // The cached JSON is parsed once; a parse error or a null result leaves the list empty.
        // The key is removed in either case, so a later opening of this screen does not pick up
        // the same list again.
        val mergeListData = CacheUtil.get().getString("MERGE_LIST_DATA")
        if (mergeListData != null) {
            try {
                mergeListData.fromJson<ArrayList<MergeBean>>()?.let {
                    mergeList = it
                }
            } catch (e: Exception) {
                // ignore cache parse error
            }
        }
        CacheUtil.get().remove("MERGE_LIST_DATA")

        // An empty list triggers a fresh load with loading true; otherwise the cached list fills
        // the row directly and no first request is made.
        if (mergeList.isEmpty()) {
            loadMerges(true)
        } else {
            e.F(binding.rvThumbs).models = mergeList
            selectAsset()
        }

        f_2.e(binding.ivBack) {
            finish()
        }
        // Refresh restarts at page 1 and replaces the row, while load-more advances pageNumber and
        // appends to it.
        binding.refresh.onRefresh {
            pageNumber = 1
            loadMerges(true)
        }.onLoadMore {
            pageNumber++
            loadMerges(false)
        }

        // The menu's kinds become the tabs and their pages (MergeDetailCallback kind 1).
        viewModel.getMenu("assets_menu").observeState(this) {
            onSuccess = { app.ui.callbacks.MergeDetailCallback(this@MergeDetailActivity, 1).invoke(it) }
        }

        // Official merges get the ic_top_kanno background, and all others get the white variant.
        binding.vTopBg.setBackgroundResource(if (isOfficial) R.drawable.ic_top_kanno else R.drawable.ic_top_kanno_white)
    }

    fun loadMerges(loading: Boolean) {
        // The third argument is true unless FROM_TO equals MeFragment's simple class name.
        viewModel.getMergeList(loading, userId, fromTo != MeFragment::class.simpleName).observeState(this) {
            onSuccess = {
                val data = it.records
                if (loading) {
                    // With loading true this page replaces the row's models; with false it is
                    // appended, as load-more does.
                    e.F(binding.rvThumbs).models = data
                } else {
                    e.F(binding.rvThumbs).addModels(data)
                }
                selectAsset()
            }
        }
    }

    /**
     * If mergeId is found at index i, selectedIndex becomes i, the title is taken from that item
     * and the row scrolls there. If mergeId is unmatched or empty, item 0 is used and its id is
     * adopted. For example, mergeId b in [a, b, c] gives index 1. An empty list changes only the
     * adapter notification at the end, which runs in every case.
     */
    fun selectAsset() {
        if (mergeId.isNotEmpty()) {
            // Every model is cast to MergeBean, and a model of any other type makes the cast
            // throw.
            val index = getList().indexOfFirst { item -> (item as MergeBean).id == mergeId }
            if (index >= 0) {
                selectedIndex = index
                binding.tvTitle.text = (getList()[index] as MergeBean).title
                binding.rvThumbs.scrollToPosition(index)
            } else if (getList().isNotEmpty()) {
                selectedIndex = 0
                mergeId = (getList()[0] as MergeBean).id.orEmpty()
                binding.tvTitle.text = (getList()[0] as MergeBean).title
            }
        } else if (getList().isNotEmpty()) {
            selectedIndex = 0
            mergeId = (getList()[0] as MergeBean).id.orEmpty()
            binding.tvTitle.text = (getList()[0] as MergeBean).title
        }
        e.F(binding.rvThumbs).notifyDataSetChanged()
    }

    fun getList(): List<Any?> {
        // Null models read as an empty list, so callers can search and index it without a null
        // check.
        return e.F(binding.rvThumbs).models ?: emptyList()
    }
}
