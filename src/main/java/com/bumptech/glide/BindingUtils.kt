package com.bumptech.glide

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** BRV list helpers of the edit screens: the adapter of a list and setting one up. */
object BindingUtils {

    /** The BindingAdapter set on [recyclerView]. */
    @JvmStatic
    fun getBindingAdapter(recyclerView: RecyclerView): BindingAdapter = e.F(recyclerView)

    /** Sets a new BindingAdapter on [recyclerView], configured by [block]. */
    @JvmStatic
    fun setup(recyclerView: RecyclerView, block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
        e.h0(recyclerView, block)
}
