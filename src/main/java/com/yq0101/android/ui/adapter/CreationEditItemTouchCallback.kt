/*
 * Extends the BRV library's DefaultItemTouchCallback and overrides a, which takes a source and a
 * target view holder. The override reads the source's adapter position and its model as an
 * AssetsBean.
 */
package com.yq0101.android.ui.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.yq0101.android.data.model.entity.AssetsBean

/**
 * 创作编辑页面的资源拖动处理
 */
class CreationEditItemTouchCallback : DefaultItemTouchCallback() {

    override fun a(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        val sourcePos = source.bindingAdapterPosition
        val model = source.d<AssetsBean>()
        if (sourcePos - 1 >= 0) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
