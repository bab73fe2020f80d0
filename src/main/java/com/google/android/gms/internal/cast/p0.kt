package com.google.android.gms.internal.cast

/**
 * A supplier of one value (kept under this package by the build); [MemoizingSupplier] wraps one
 * so that [a] runs the computation only once.
 */
fun interface p0 {
    /**
     * Typed Any?, so the value may be null and callers cast it.
     */
    fun a(): Any?
}
