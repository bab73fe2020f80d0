package com.bumptech.glide

import androidx.annotation.StringRes

/** String resources read from the Application. */
object Strings {

    /** The string resource [resId]. */
    @JvmStatic
    fun get(@StringRes resId: Int): String = g.z(resId)
}
