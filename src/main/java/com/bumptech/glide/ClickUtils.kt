package com.bumptech.glide

import android.view.View

/** Debounced click wiring for list rows. */
object ClickUtils {

    /** Runs [action] on clicks of [view], ignoring repeated clicks within 500 ms. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = f_2.e(view, action)
}
