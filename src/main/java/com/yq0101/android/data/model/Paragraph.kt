/*
 * Holds one paragraph's index, text and comments, and flattens them into a Parcel as the index,
 * the text, a count and then each comment record, which CREATOR reads back in that order.
 */
package com.yq0101.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Paragraph(
    val index: Int,
    val text: String,
    val comments: List<Comment> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(text)
        // With an empty list this writes 0 and no comment records follow.
        dest.writeInt(comments.size)
        comments.forEach { comment ->
            comment.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Paragraph> {
            override fun createFromParcel(parcel: Parcel): Paragraph {
                val index = parcel.readInt()
                val text = parcel.readString()
                val commentsSize = parcel.readInt()
                val comments = ArrayList<Comment>(commentsSize)
                repeat(commentsSize) {
                    comments.add(Comment.CREATOR.createFromParcel(parcel))
                }
                // text!! throws if the parcel held a null string in that slot.
                return Paragraph(index, text!!, comments)
            }

            override fun newArray(size: Int): Array<Paragraph?> {
                return arrayOfNulls(size)
            }
        }
    }
}
