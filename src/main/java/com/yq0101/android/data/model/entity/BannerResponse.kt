/*
 * Holds one banner's fields and converts them to and from an Android Parcel. writeToParcel and the
 * nested Creator must handle the same eight fields in the same order.
 */
package com.yq0101.android.data.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class BannerResponse(
    var title: String = "",
    var url: String = "",
    var desc: String = "",
    var id: String = "",
    var imagePath: String = "",
    var isVisible: Int = 0,
    var order: Int = 0,
    var type: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Five strings then three ints; createFromParcel reads in exactly this order, so reordering
     * either side swaps field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(url)
            writeString(desc)
            writeString(id)
            writeString(imagePath)
            writeInt(isVisible)
            writeInt(order)
            writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<BannerResponse> {

        /**
         * Each !! throws if a null string is read; writeToParcel only writes the non-null String
         * fields.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            BannerResponse(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BannerResponse?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BannerResponse> = Creator()
    }
}
