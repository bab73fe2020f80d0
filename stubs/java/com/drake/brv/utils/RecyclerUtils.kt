// Stands in for BRV's RecyclerView helpers (com.drake.brv.utils).
@file:JvmName("RecyclerUtilsKt")

package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** The [BindingAdapter] set on this list; throws when it has another adapter or none. */
val RecyclerView.bindingAdapter: BindingAdapter
    @JvmName("bindingAdapterOf")
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView without BindingAdapter")

/** Same as [bindingAdapter]. */
fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter

/** The models of this list's adapter, as a mutable list. */
val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.mutable

/** The models of this list's adapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

/** Gives this list a LinearLayoutManager. */
@JvmOverloads
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

/** Sets a new [BindingAdapter] on this list, configured by [block]; returns it. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Any?): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}
