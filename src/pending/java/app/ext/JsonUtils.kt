package app.ext

import d4.f_2
import kotlin.LazyThreadSafetyMode

/**
 * Built once on first use; synchronized so concurrent callers share one instance.
 */
private val gsonLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { buildSafeGson() }

private val gson: f_2 by gsonLazy

fun Any?.toJson2(): String {
    return gson.g(this)
}
