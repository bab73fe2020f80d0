package com.google.android.gms.internal.cast

import android.os.Parcel
import android.os.Parcelable

/** Parcel writing helpers of the Cast service calls (kept under this package by the build). */
object y {
    /**
     * Writes [value] into [parcel] as an optional Parcelable: 0 for null, otherwise 1 followed by
     * the value's own fields.
     */
    @JvmStatic
    fun c(parcel: Parcel, value: Parcelable?) {
        // The leading 0 or 1 tells the reader whether fields follow, so the reader must check it
        // before reading any.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    /** Writes [value] into [parcel] as an int: 1 for true, 0 for false. */
    @JvmStatic
    fun d(parcel: Parcel, value: Boolean) {
        parcel.writeInt(if (value) 1 else 0)
    }
}
