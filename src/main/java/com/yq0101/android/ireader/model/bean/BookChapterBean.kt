/*
 * Holds one chapter of a book, with text, manga image and video fields plus reading and playback
 * fields, and moves it across Android Parcels. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and with the same presence flags, because a Parcel carries
 * no field names. Nested RatingBean, TagResponse, MangaChapterImgBean and VideoBean values are
 * written inline by their own writeToParcel and read back by their own CREATOR. The Gson
 * annotations let id and chapter also be read from the keys chapterId and chapterNo.
 */
package com.yq0101.android.ireader.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.RatingBean
import com.yq0101.android.data.model.entity.TagResponse
import com.google.gson.annotations.SerializedName
import appcontext.AppContext

//书籍目录
class BookChapterBean(
    @field:SerializedName(value = "id", alternate = ["chapterId"])
    var id: String? = null,
    @field:SerializedName(value = "chapter", alternate = ["chapterNo"])
    var chapter: Int? = 0, // 当前章节序号
    var chapterTitle: String? = null,
    var ratingData: RatingBean? = null,
    var tags: List<TagResponse>? = null,
    var content: String? = null, // 文本内容
    var imgContents: List<MangaChapterImgBean>? = ArrayList(),
    var title: String? = null,
    var video: VideoBean? = null,
    var isUnreadble: Boolean = false,//章节是否被标记为"不可读"
    // 当前章节所属小说Id
    var bookId: String? = null,
    var start: Long = 0L,
    var end: Long = 0L,
    var isPlayIng: Boolean = false,
    var index: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BookChapterBean> {
        /**
         * Reads fields back in exactly the order writeToParcel wrote them. For each nullable
         * non-string field, a leading int of 0 means null; otherwise the value follows. List
         * fields read a size next and then that many items, so a list written as [a, b] is read as
         * flag 1, size 2, a, b.
         */
        override fun createFromParcel(parcel: Parcel): BookChapterBean {
            return BookChapterBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RatingBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<TagResponse>().apply { repeat(parcel.readInt()) { add(TagResponse.CREATOR.createFromParcel(parcel)) } },
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<MangaChapterImgBean>().apply { repeat(parcel.readInt()) { add(MangaChapterImgBean.CREATOR.createFromParcel(parcel)) } },
                parcel.readString(),
                if (parcel.readInt() == 0) null else VideoBean.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BookChapterBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The getter formats chapter into the chapter_index string and appends title, so chapter 3
     * gives the label for 3 followed by the title, and a null chapter passes the text "null". The
     * setter only assigns title, so reading it back returns the prefixed form, not the value that
     * was set.
     */
    var titleStr: String?
        get() = AppContext.getContext()
            .getString(R.string.chapter_index, chapter.toString()) + this.title
        set(value) {
            this.title = value
        }

    /**
     * Works like the titleStr getter but uses the chapter_video_index string; setVideoTitleStr
     * likewise stores only the raw title.
     */
    fun getVideoTitleStr(): String? {
        return AppContext.getContext()
            .getString(R.string.chapter_video_index, chapter.toString()) + title
    }

    /**
     * 设置视频标题
     *
     * @param titleStr 标题
     */
    fun setVideoTitleStr(titleStr: String) {
        this.title = titleStr
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes a presence flag of 1 before the value, or 0 alone for null; createFromParcel
        // checks this flag before it reads the int.
        chapter?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(chapterTitle)
        ratingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Lists are written as flag, size, then each item, so an empty list still writes 1 and 0
        // and reads back as an empty list rather than null.
        tags?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { tagResponse ->
                tagResponse.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(content)
        imgContents?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { imgBean ->
                imgBean.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero int.
        parcel.writeInt(if (isUnreadble) 1 else 0)
        parcel.writeString(bookId)
        parcel.writeLong(start)
        parcel.writeLong(end)
        parcel.writeInt(if (isPlayIng) 1 else 0)
        parcel.writeInt(index)
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
