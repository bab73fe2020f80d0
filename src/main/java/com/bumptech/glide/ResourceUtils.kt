package com.bumptech.glide

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** String and colour resources read from the Application. */
object ResourceUtils {

    /** The string resource [resId]. */
    @JvmStatic
    fun getString(@StringRes resId: Int): String = g.z(resId)

    /** The string resource [resId] formatted with [args]. */
    @JvmStatic
    fun formatString(@StringRes resId: Int, vararg args: Any?): String = g.A(resId, *args)

    /** The colour resource [resId] as an ARGB int. */
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = g.u(resId)
}
