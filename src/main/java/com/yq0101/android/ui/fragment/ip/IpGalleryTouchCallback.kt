/*
 * After each drag, collects the id of every MergeBean in the adapter's current order as a string
 * and shows that list as JSON in a toast. It then hands the move on to the base
 * DefaultItemTouchCallback. The recycler view passed in must use a BindingAdapter.
 */
package com.yq0101.android.ui.fragment.ip

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.MergeBean
import app.ext.JsonUtils
import toast.ToastUtils

class IpGalleryTouchCallback(private val recyclerView: RecyclerView) : DefaultItemTouchCallback() {

    override fun a(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        val sortedModels = ArrayList<String>()
        recyclerView.adapter.apply {
            // Throws ClassCastException if the adapter is not a BindingAdapter; each model must
            // likewise be a MergeBean.
            this as BindingAdapter
            //拿到拖拽后最新的数据
            q?.forEach { data ->
                sortedModels.add((data as MergeBean).id.toString())
            }
        }
        ToastUtils.show("BRV_Drag--当前数据: ${JsonUtils.toJson2(sortedModels)}")
        // The base call runs after the toast, so the ids shown come from the list as it stood
        // before the base handling.
        super.a(source, target)
    }
}
