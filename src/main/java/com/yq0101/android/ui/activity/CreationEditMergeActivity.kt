/*
 * Shows merge items in one vertical list, paged by pull-to-refresh and load-more, with a delete
 * button and a selected-count label. Pages come from the view model's loadMergePage and go to
 * MergeListCallback. selectedIds mirrors the adapter's checked items and is rebuilt by
 * updateSelectedNum unless isUpdatingSelection is set. That flag lets MergeItemTouchCallback
 * re-apply checks after a drag without the set being overwritten midway.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.MergeAdapterSetup
import app.ui.callbacks.MergeEditHandler
import app.ui.callbacks.MergeListCallback
import app.ui.callbacks.MergePageListener
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import androidx.compose.runtime.composer.gapbuffer.a_2 as CallbackDispatcher
import com.bumptech.glide.BindingUtils
import com.bumptech.glide.RefreshHelper
import com.bumptech.glide.Strings
import com.bumptech.glide.ViewUtils
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityEditMergeManagementBinding
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import recycler.RecyclerHelper

class CreationEditMergeActivity : BaseActivity<CreativeSpaceViewModel, ActivityEditMergeManagementBinding>() {

    private val title: String = Strings.get(R.string.edit_management)

    override fun afterInitView() {

        ViewUtils.click(binding.tvToDel, MergeEditHandler(this, 0))
    }

    override fun onPageReady() {
        // The first load is an init load at page index 2.
        loadMergeList(2, true)
    }

    override val toolbarTitle: String get() = title

    fun loadMergeList(position: Int, init: Boolean) {
        // Only a success handler is set for this request.
        val data = viewModel.loadMergePage(init, "", false, position)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = MergeListCallback(init, this, 1)
        data.observe(this, LiveDataObserver(0, CallbackDispatcher(callbacks, 7)))
    }

    override fun initData(bundle: Bundle?) {

        val list = binding.rv
        RecyclerHelper.linear(list)
        val decoration = DefaultDecoration(list.context)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.setDivider(12, true)
        list.addItemDecoration(decoration)
        BindingUtils.setup(list, MergeAdapterSetup(list, this))

        RefreshHelper.onRefresh(binding.refresh, MergePageListener(this, 0))
        RefreshHelper.onLoadMore(binding.refresh, MergePageListener(this, 1))
        binding.refresh.refresh()

        binding.tvSelNum.text = getString(R.string.sel_num, "0")
    }

    /**
     * Filled only by updateSelectedNum, and read by MergeItemTouchCallback to re-check items by id
     * after a drag.
     */
    val selectedIds = mutableSetOf<String>()
    var isUpdatingSelection = false

    companion object {

        @JvmStatic
        fun updateSelectedNum(activity: CreationEditMergeActivity) {
            // While checks are being re-applied, both the label and selectedIds are left
            // unchanged.
            if (activity.isUpdatingSelection) return

            val checkedCount = BindingUtils.getBindingAdapter(activity.binding.rv).checkedCount

            activity.binding.tvSelNum.text = activity.getString(R.string.sel_num, checkedCount.toString())

            // The set is cleared first, so with no checked items it ends up empty.
            activity.selectedIds.clear()
            if (checkedCount > 0) {
                BindingUtils.getBindingAdapter(activity.binding.rv).getCheckedModels<MergeBean>()
                    .forEach { it.id?.let { id -> activity.selectedIds.add(id) } }
            }
        }
    }
}
