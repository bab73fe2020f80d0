/*
 * Holds one IP record, filled by Gson and passed between Android components as a Parcelable. Gson
 * accepts either "id" or "ipId" and either "name" or "ipName" for the first two fields.
 * writeToParcel writes the fields in constructor order, and Creator reads them back in that same
 * order.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class IpResponse(
    @SerializedName(
        value = "id",
        alternate = ["ipId"]
    ) val id: String,
    @SerializedName(
        value = "name",
        alternate = ["ipName"]
    ) val name: String = "",
    val description: String = "",
    val slogan: String = "",
    /**
     * 详情图片
     */
    val desImgUrl: String = "",
    /**
     * 头像
     */
    val avatarImgUrl: String = "",
    /**
     * 主图
     */
    val mainImgUrl: String = "",
    /**
     * 主图背景
     */
    val mainImgBakUrl: String = "",
    /**
     * ip图片
     */
    val nameSloganImgUrl: String = "",
    /**
     * 系列ID
     */
    var seriesId: String? = "",
    /**
     * 系列名称
     */
    var seriesName: String? = "",
    /**
     * 人气值
     */
    var popularity: Int = 0,
    /**
     * 格式化后的人气值
     */
    var popularityStr: String? = "",
    /**
     * 是否选中
     */
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly. A new field has to be
     * added at the same position in both places, or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(slogan)
        dest.writeString(desImgUrl)
        dest.writeString(avatarImgUrl)
        dest.writeString(mainImgUrl)
        dest.writeString(mainImgBakUrl)
        dest.writeString(nameSloganImgUrl)
        dest.writeString(seriesId)
        dest.writeString(seriesName)
        dest.writeInt(popularity)
        dest.writeString(popularityStr)
        // The Boolean is stored as an Int, 1 or 0, and read back as nonzero equals true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IpResponse> {
        /**
         * A null string read for any of the first nine non-null fields becomes "". seriesId,
         * seriesName and popularityStr stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): IpResponse = IpResponse(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<IpResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpResponse> = Creator()
    }
}
