package com.google.android.gms.internal.cast

/**
 * A view bound to the cast seek bar's controller (kept under this package by the build); [b] is
 * set once a seek has finished, and [e] brings the view up to date with the media status.
 */
abstract class i0_2 {
    @JvmField
    var b: Boolean = false

    abstract fun e()
}
