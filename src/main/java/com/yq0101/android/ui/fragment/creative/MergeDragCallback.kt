/*
 * An item-touch callback that collects the id of every MergeBean in the adapter on each drag step,
 * shows them as a JSON toast, then runs the default drag handling.
 */
package com.yq0101.android.ui.fragment.creative

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.MergeBean
import toast.ToastUtils
import app.ext.JsonUtils

class MergeDragCallback(val recyclerView: RecyclerView) :
    DefaultItemTouchCallback() {
    override fun onDrag(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        val datas = mutableListOf<String>()
        (recyclerView.adapter as BindingAdapter).models?.forEach { item ->
            item as MergeBean
            datas.add("${item.id}")
        }
        ToastUtils.show("BRV_Drag--当前数据: ${JsonUtils.toJson2(datas)}")
        super.onDrag(source, target)
    }

}
