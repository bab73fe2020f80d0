/*
 * Holds one asset record that Gson fills from JSON and that Android passes between components as a
 * Parcelable. writeToParcel writes every constructor field in constructor order. The nested
 * Creator reads them back in that same order and passes them positionally to the constructor, so
 * the two sequences must change together. Each nullable Int or nested object is preceded by a 0/1
 * presence flag, booleans travel as ints, and the nested creator and ip objects use their own
 * parcel code.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.channel.a_2
import com.drake.brv.item.ItemDrag as OrientationDragItem

open class AssetsBean(
    @SerializedName(value = "id", alternate = ["assetsId", "entityId"]) val id: String? = null,
    val relationId: String? = null,
    val url: String? = null,
    var thumbUrl: String? = null,
    var previewUrl: String? = null,
    var staticThumbUrl: String? = null,
    var shareUrl: String? = null,
    val copyrightType: Int? = null,
    val creator: UserInfo? = null,
    val fileType: Int? = null,
    val hotScore: Int? = null,
    val category: Int? = null,
    val categoryName: String? = null,
    val rejectReason: String? = null,
    val saleDownReason: String? = null,
    var likeCount: Long = 0,
    var liked: Boolean = false,
    var favoriteCount: Long = 0,
    var favorited: Boolean = false,
    var downloadCount: Long = 0,
    var shareCount: Long = 0,
    @SerializedName(value = "isTop", alternate = ["top"])
    var isTop: String = "0",
    val sort: Int? = null,
    val originWidth: Int = 0,
    var originHeight: Int = 0,
    var ip: IpResponse? = null,
    val createTime: String? = null,
    val isVisible: Boolean? = null,
    override var itemOrientationDrag: Int = 0,
    var checked: Boolean = false,
    var isInaccessible: Boolean = false, // 是否不可访问
    var loadFailed: Boolean = false // 是否加载失败
) : BaseObservable(), Parcelable, OrientationDragItem {

    /**
     * Matches only the exact strings "1" or "true", so "TRUE" or "yes" give false.
     */
    val isTopAssets get() = isTop == "1" || isTop == "true"

    /**
     * Gives true only when fileType equals 3. Null or any other value gives false.
     */
    val isVideo get() = fileType != null && fileType == 3

    /**
     * The write order here is the only contract with createFromParcel, so reordering or adding a
     * field means editing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(relationId)
        dest.writeString(url)
        dest.writeString(thumbUrl)
        dest.writeString(previewUrl)
        dest.writeString(staticThumbUrl)
        dest.writeString(shareUrl)
        if (copyrightType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(copyrightType)
        }
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested user writes its fields inline, and UserInfo.CREATOR reads them back.
            creator.writeToParcel(dest, flags)
        }
        if (fileType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fileType)
        }
        if (hotScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotScore)
        }

        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(category)
        }

        dest.writeString(categoryName)
        dest.writeString(rejectReason)
        dest.writeString(saleDownReason)
        // Counts go as longs, and booleans go as 1 or 0, which the reader turns back with != 0.
        dest.writeLong(likeCount)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeLong(favoriteCount)
        dest.writeInt(if (favorited) 1 else 0)
        dest.writeLong(downloadCount)
        dest.writeLong(shareCount)
        dest.writeString(isTop)
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        // The dimensions are non-null, so they are written without a presence flag.
        dest.writeInt(originWidth)
        dest.writeInt(originHeight)

        if (ip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ip!!.writeToParcel(dest, flags)
        }

        dest.writeString(createTime)

        // On the reading side, a 0 flag gives null. Otherwise the reader expects another int that
        // is nonzero for true.
        if (isVisible == null) {
            dest.writeInt(0)
        } else {
            a_2.i(dest, 1, isVisible)
        }

        // UI state such as the checked, inaccessible and load-failure flags is also parceled, so a
        // copy keeps it.
        dest.writeInt(itemOrientationDrag)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (isInaccessible) 1 else 0)
        dest.writeInt(if (loadFailed) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values in the exact order writeToParcel wrote them. A mismatch shifts every later
     * read.
     */
    class Creator : Parcelable.Creator<AssetsBean> {
        override fun createFromParcel(parcel: Parcel): AssetsBean {
            return AssetsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else IpResponse.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                isInaccessible = parcel.readInt() != 0,
                loadFailed = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<AssetsBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetsBean> = Creator()
    }
}
