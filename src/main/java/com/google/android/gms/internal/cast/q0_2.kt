package com.google.android.gms.internal.cast

/**
 * Marker of a memoized supplier (kept under this package by the build): once the cached slot
 * holds [a], the computation has run and its value is the one stored.
 */
object q0_2 {
    /**
     * A unique object, so no computed value, null included, can equal it.
     */
    @JvmField
    val a: Any = Any()
}
