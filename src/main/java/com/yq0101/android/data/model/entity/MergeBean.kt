/*
 * Carries one merged collection record, with its cover, owner image, asset totals, popularity and
 * preview assets, between JSON parsing, list display and Parcel transport. Gson fills the fields
 * and accepts either key wherever an alternate name is declared. The drag-enabled list reads
 * itemOrientationDrag, and checked holds the row's selection state. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because a Parcel is read back strictly
 * in the sequence it was written.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemDrag
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class MergeBean(
    val id: String? = null,
    @SerializedName(value = "title", alternate = ["name"])
    val title: String? =null,
    val intro: String? =null,
    val coverUrl: String? =null,
    val avatarImgUrl: String? =null,
    val shareCode:String? =null,
    @SerializedName(value = "assetCount", alternate = ["assetTotal"])
    val assetCount: Int =  0,
    @SerializedName(value = "assetCountFormatted", alternate = ["assetTotalFormatted"])
    val assetCountFormatted: String? =null,
    val isPublic: Int? =null,
    val ipName: String? =null,
    val createTime: String? =null,
    val popularity: Long =0,
    val popularityStr: String? ="",
    @SerializedName(value = "topAssets", alternate = ["previewAssets"])
    val topAssets: ArrayList<AssetsBean> = arrayListOf(),
    override var itemOrientationDrag: Int = 15,
    var checked: Boolean = false, // 存储选中状态
) : Parcelable, ItemDrag,BaseObservable() {

    /**
     * Writes the fields in constructor order; any reordering or added field here must be mirrored
     * in createFromParcel, or every later field reads the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(intro)
        dest.writeString(coverUrl)
        dest.writeString(avatarImgUrl)
        dest.writeString(shareCode)
        dest.writeInt(assetCount)
        dest.writeString(assetCountFormatted)
        // writeValue keeps a null isPublic distinct from 0, which writeInt could not do.
        dest.writeValue(isPublic)
        dest.writeString(ipName)
        dest.writeString(createTime)
        dest.writeLong(popularity)
        dest.writeString(popularityStr)
        dest.writeTypedList(topAssets)
        dest.writeInt(itemOrientationDrag)
        // The Boolean is stored as an int, so true becomes 1 and false becomes 0.
        dest.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MergeBean> {
        /**
         * Reads the fields back by position, and a null asset list becomes an empty one so
         * topAssets is never null.
         */
        override fun createFromParcel(parcel: Parcel): MergeBean = MergeBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.createTypedArrayList(AssetsBean.CREATOR) ?: arrayListOf(),
            parcel.readInt(),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<MergeBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MergeBean> = Creator()
    }
}
