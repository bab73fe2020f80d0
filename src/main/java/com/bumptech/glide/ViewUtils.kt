package com.bumptech.glide

import android.view.View

/** Debounced click wiring for the edit screens' action buttons. */
object ViewUtils {

    /** Runs [action] on clicks of [view], ignoring repeated clicks within 500 ms. */
    @JvmStatic
    fun click(view: View, action: (View) -> Any?) = f_2.e(view, action)
}
