/*
 * Tag with an id and a name that can travel in a Parcel: writeToParcel writes id then name, and
 * Creator reads them in that order back into the constructor, so a null id or name stays null.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcelable

import android.os.Parcel

/**
 * 标签
 */
data class TagResponse(
	var id: String? = "",
	var name: String? = ""
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TagResponse> {
        override fun createFromParcel(parcel: Parcel): TagResponse =
            TagResponse(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TagResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagResponse> = Creator()
    }
}
