package com.yq0101.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A reader comment on a [Paragraph]: who wrote it ([userName], [avatar]), the text, its like
 * count and when it was written (epoch millis).
 */
data class Comment(
    val id: String,
    val userName: String = "",
    val avatar: String = "",
    val content: String = "",
    val likeCount: Int = 0,
    val time: Long = 0L,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Write order must match createFromParcel. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this order; createFromParcel reads them back in the same order.
        dest.writeString(id)
        dest.writeString(userName)
        dest.writeString(avatar)
        dest.writeString(content)
        dest.writeInt(likeCount)
        // time is epoch millis, so it is written as a long.
        dest.writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Comment> {
            // The arguments follow the write order: id, userName, avatar, content, likeCount,
            // time.
            override fun createFromParcel(parcel: Parcel): Comment = Comment(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
        }
    }
}
