/*
 * Extends the BRV library's DefaultItemTouchCallback and gives a its own body for the source and
 * target view holders.
 */
package com.yq0101.android.ui.adapter

import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback

/**
 * 创作合并页面的资源拖动
 */
class CreationMergeItemTouchCallback : DefaultItemTouchCallback() {

    override fun a(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        val list = ArrayList<Any>()
        throw NullPointerException()
    }
}
