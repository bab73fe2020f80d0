package com.yq0101.android.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.AssetsBean

class AssetsItemTouchCallback1(
    private val recyclerView: RecyclerView,
    private val activity: CreationEditAssetsActivity,
) : DefaultItemTouchCallback() {

    override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        // The adapter's own move runs first, so the position and neighbours are the new ones.
        super.onDrag(source, target)
        val sourcePosition = source.bindingAdapterPosition
        val sourceModel = source.getModel<AssetsBean>()

        // The cast requires every model to be an AssetsBean.
        val prevModel = if (sourcePosition - 1 >= 0) {
            (recyclerView.adapter as BindingAdapter).models?.get(sourcePosition - 1) as AssetsBean
        } else {
            null
        }

        // With models null the bound is 0, so nextModel is null.
        val nextModel = if (sourcePosition + 1 < (recyclerView.adapter as BindingAdapter).models?.size ?: 0) {
            (recyclerView.adapter as BindingAdapter).models?.get(sourcePosition + 1) as AssetsBean
        } else {
            null
        }

        // The sort request goes out on every onDrag call, after the adapter's own move.
        CreationEditAssetsActivity.moveAsset(activity, sourceModel, prevModel, nextModel)
    }
}
