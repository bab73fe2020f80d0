/*
 * Describes a chapter video by its URL, two cover image URLs, width, height and duration, and
 * passes it through Parcels; as a data class it also gets value equality and copy.
 */
package com.yq0101.android.ireader.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(
    var url: String? = "",
    var coverImgUrl: String? = "",
    var coverSmallImgUrl: String? = "",
    var width: Int = 0,
    var height: Int = 0,
    var duration: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            // Reads the three strings and then the three ints in the order writeToParcel writes
            // them; the strings may come back null even though their defaults are empty.
            return VideoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(coverImgUrl)
        parcel.writeString(coverSmallImgUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
    }
}
