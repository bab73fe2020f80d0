/*
 * Carries one manga page image URL and passes it through Parcels as a single string, which may be
 * null. BookChapterBean writes and reads these beans inline for its imgContents list.
 */
package com.yq0101.android.ireader.model.bean

import android.os.Parcel
import android.os.Parcelable

class MangaChapterImgBean(
    var imgUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MangaChapterImgBean> {
        override fun createFromParcel(parcel: Parcel): MangaChapterImgBean {
            return MangaChapterImgBean(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MangaChapterImgBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
    }
}
