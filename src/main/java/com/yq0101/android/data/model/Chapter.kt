package com.yq0101.android.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One chapter of a local [Novel]: its text [content] and the [paragraphs] it is split into.
 * The position in the book is given as [index] (reader screens) or [order] (detail screen).
 */
data class Chapter(
    val id: String,
    val index: Int = 0,
    val title: String = "",
    val content: String = "",
    val paragraphs: List<Paragraph> = emptyList(),
    val order: Int = index,
) : Parcelable {

    /** Position of the chapter in its book, whichever of [index] and [order] was given. */
    val chapterIndex: Int
        get() = if (index != 0) index else order

    override fun describeContents(): Int = 0

    /** Write order must match createFromParcel. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this order; createFromParcel reads them back in the same order.
        dest.writeString(id)
        dest.writeInt(index)
        dest.writeString(title)
        dest.writeString(content)
        // The count goes first so the reader knows how many Paragraph records follow.
        dest.writeInt(paragraphs.size)
        // Each paragraph is written inline and read back with Paragraph.CREATOR.
        paragraphs.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Chapter> {
            override fun createFromParcel(parcel: Parcel): Chapter {
                // A null string read from the parcel becomes "".
                val id = parcel.readString().orEmpty()
                val index = parcel.readInt()
                val title = parcel.readString().orEmpty()
                val content = parcel.readString().orEmpty()
                val size = parcel.readInt()
                val paragraphs = ArrayList<Paragraph>(size)
                repeat(size) { paragraphs.add(Paragraph.CREATOR.createFromParcel(parcel)) }
                // order is the last field, written after all the paragraphs.
                val order = parcel.readInt()
                return Chapter(id, index, title, content, paragraphs, order)
            }

            override fun newArray(size: Int): Array<Chapter?> = arrayOfNulls(size)
        }
    }
}
