/*
 * Holds a reading position (chapter index, chapter number, page and video play time) together with
 * dataId, bookVersion and a cover flag, and passes it through Parcels. writeToParcel and
 * createFromParcel use the same field order and need no null flags, since every field is non-null.
 */
package com.yq0101.android.ireader.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 记录阅读章节和页码
 */
class BookRecordBean(
    var dataId: String = "",
    var bookVersion: Int = 0,
    // 阅读章节的序列
    var chapterIndex: Int = 0,
    // 当前阅读章节的id
    var chapter: Int = 0,
    // 当前阅读的页码
    var pagePos: Int = 0,
    // 当前章节的阅读时间（视频）
    var videoPalyTime: Long = 0L,
    var canShowCover: Boolean = true
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BookRecordBean> {
        override fun createFromParcel(parcel: Parcel): BookRecordBean {
            // dataId is read with !!, which holds because writeToParcel always writes the non-null
            // dataId; a null string in that slot would throw.
            return BookRecordBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookRecordBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataId)
        parcel.writeInt(bookVersion)
        parcel.writeInt(chapterIndex)
        parcel.writeInt(chapter)
        parcel.writeInt(pagePos)
        parcel.writeLong(videoPalyTime)
        parcel.writeInt(if (canShowCover) 1 else 0)
    }
}
