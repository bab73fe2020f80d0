// Stands in for BRV's OnHoverAttachListener (com.drake.brv.listener): told when a row starts or stops floating.
package com.drake.brv.listener

import android.view.View

/** Told when a hover (sticky) row's view is pinned to the top of the list and when it is released. */
interface OnHoverAttachListener {
    fun attachHover(v: View)

    fun detachHover(v: View)
}
