package com.google.android.gms.internal.cast

/**
 * Size helper of the cast library's message encoder (kept under this package by the build).
 */
object u4_2 {
    /**
     * Number of bytes [value] takes as an unsigned varint: 7 bits a byte, so 0..127 take 1 and a
     * negative value takes 5.
     */
    @JvmStatic
    fun G(value: Int): Int = (352 - Integer.numberOfLeadingZeros(value) * 9) ushr 6
}
