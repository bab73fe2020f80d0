/*
 * Carries a novel's metadata and chapter list between Android components by flattening it into a
 * Parcel and rebuilding it. A Parcel is read in sequence with no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and types.
 */
package com.yq0101.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class Novel(
    val id: String,
    val title: String,
    val author: String,
    val coverUrl: String = "",
    val description: String = "",
    val intro: String? = description,
    val category: String? = null,
    val tags: List<String> = emptyList(),
    val wordCount: Int = 0,
    val isFinished: Boolean = false,
    val chapters: List<Chapter> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(author)
        dest.writeString(coverUrl)
        dest.writeString(description)
        dest.writeString(intro)
        dest.writeString(category)
        dest.writeStringList(tags)
        dest.writeInt(wordCount)
        // The boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isFinished) 1 else 0)
        // The count prefix tells the reader how many chapter records follow; for example, two
        // chapters write 2 and then two records back to back.
        dest.writeInt(chapters.size)
        chapters.forEach { chapter ->
            chapter.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Novel> {
            override fun createFromParcel(parcel: Parcel): Novel {
                // These reads mirror the order in writeToParcel, and swapping any two would put
                // values into the wrong fields.
                val id = parcel.readString()
                val title = parcel.readString()
                val author = parcel.readString()
                val coverUrl = parcel.readString()
                val description = parcel.readString()
                val intro = parcel.readString()
                val category = parcel.readString()
                val tags = parcel.createStringArrayList()
                val wordCount = parcel.readInt()
                val isFinished = parcel.readInt() != 0
                val chapterSize = parcel.readInt()
                val chapters = ArrayList<Chapter>(chapterSize)
                repeat(chapterSize) {
                    // Each chapter is read from the same parcel in turn, relying on Chapter's
                    // creator to read back what its writeToParcel wrote.
                    chapters.add(Chapter.CREATOR.createFromParcel(parcel))
                }
                // The !! assertions throw if a required string or the tag list comes back null,
                // while intro and category may stay null.
                return Novel(
                    id = id!!,
                    title = title!!,
                    author = author!!,
                    coverUrl = coverUrl!!,
                    description = description!!,
                    intro = intro,
                    category = category,
                    tags = tags!!,
                    wordCount = wordCount,
                    isFinished = isFinished,
                    chapters = chapters
                )
            }

            override fun newArray(size: Int): Array<Novel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
