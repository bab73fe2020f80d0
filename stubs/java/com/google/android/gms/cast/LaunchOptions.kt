// Stands in for Play services Cast's LaunchOptions (com.google.android.gms.cast): how a receiver application is launched.
package com.google.android.gms.cast

import android.os.Parcel
import android.os.Parcelable

/**
 * Options sent with a launch-application request: whether an application already running is
 * relaunched, and the language the receiver should use. Written into the request parcel.
 */
class LaunchOptions(
    @JvmField var relaunchIfRunning: Boolean = false,
    @JvmField var language: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (relaunchIfRunning) 1 else 0)
        dest.writeString(language)
    }

    companion object CREATOR : Parcelable.Creator<LaunchOptions> {
        override fun createFromParcel(source: Parcel): LaunchOptions =
            LaunchOptions(source.readInt() != 0, source.readString())

        override fun newArray(size: Int): Array<LaunchOptions?> = arrayOfNulls(size)
    }
}
