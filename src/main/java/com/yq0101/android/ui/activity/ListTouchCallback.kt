/*
 * Reacts to an item move in a list of AssetsBean. It finds the moved item's previous and next
 * neighbours in the adapter's q list and sends them to
 * CreationEditMergeAssetsActivity.reorderAssets before the base handler runs.
 */
package com.yq0101.android.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.AssetsBean

class ListTouchCallback(
    private val recyclerView: RecyclerView,
    private val activity: CreationEditMergeAssetsActivity
) : DefaultItemTouchCallback() {
    override fun a(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder,
    ) {
        // Only the source position is used, and target passes to super.a unchanged.
        val currentPosition = source.bindingAdapterPosition
        val currentData = source.d<AssetsBean>()

        //上一个
        val topAssets = if (currentPosition - 1 >= 0) {
            (recyclerView.adapter as BindingAdapter).q?.get(currentPosition - 1) as AssetsBean
        } else {
            // Position 0 has no previous item, so the sort request gets an empty previous id.
            null
        }

        //下一个
        val bottomAssets = if (currentPosition + 1 < ((recyclerView.adapter as BindingAdapter).q?.size ?: 0)) {
            (recyclerView.adapter as BindingAdapter).q?.get(currentPosition + 1) as AssetsBean
        } else {
            // The last index fails the check, e.g. position 4 of 5 items, since 5 < 5 is false. A
            // null q counts as size 0.
            null
        }

        CreationEditMergeAssetsActivity.reorderAssets(activity, currentData, topAssets, bottomAssets)

        super.a(source, target)
    }
}
