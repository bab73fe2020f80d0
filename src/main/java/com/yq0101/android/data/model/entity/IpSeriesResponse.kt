/*
 * Holds one IP series as parsed from JSON and passed between Android components as a Parcelable.
 * The SerializedName alternates let Gson accept either of two keys for the id, name, description
 * and engagement fields. The bnners and tags2 getters build display lists from the stored fields
 * on every read. writeToParcel and createFromParcel must handle the same fields in the same order,
 * because a Parcel has no field names and is read back strictly by position.
 */
package com.yq0101.android.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IpSeriesResponse(
    @SerializedName(value = "ipSeriesId", alternate = ["id"])
    var ipSeriesId: String,
    var ipSimpleList: List<IpResponse>? = arrayListOf(),
    @SerializedName(value = "ipSeriesName", alternate = ["name"])
    var ipSeriesName: String? = "",
    @SerializedName(value = "desc", alternate = ["description"])
    var desc: String? = "",
    var coverImgUrl: String? = "",
    var popularityCount: String? = "",
    var popularityCountStr: String,
    @SerializedName(value = "engageCount", alternate = ["interaction"])
    var engageCount: String,
    @SerializedName(value = "engageCountStr", alternate = ["interactionStr"])
    var engageCountStr: String,
    var ipThumbnailBorderColor: String? = "",
    var categories: ArrayList<String> = arrayListOf(),
    var tags: ArrayList<String> = arrayListOf(),
    var topBannerImgUrls: String = "",
    var topPreVideoUrl: String = "",
    var topPreVideoM3u8Url: String = "",
    var topPreImgUrl: String = "",
    var topPreBackUrl: String = "",
    var shareOutUrl: String? = "",
    var sharePosterImageLink: String? = "",
    val toNovelId: String? = "",
    val toComicId: String? = "",
    val toDramaId: String? = "",
    val memberName: String? = "",
    val memberAvatar: String? = "",
    val relationMemberId: String? = "",
    val relationMemberName: String? = "",
    val relationMemberAvatar: String? = "",
    val enableAsset: Int = 0,
    val enableCreation: Int = 0,
    val relationMemberLevel: Int,
    val otherIpMap: Map<String, List<IpResponse>>?
) : Parcelable {

    /**
     * ip 顶部banner列表：有视频时视频在前，其后是逗号分隔的图片
     */
    val bnners: List<BannerItem>
        get() {
            // The list is rebuilt on every read, so changes to the URL fields show up on the next
            // access.
            val bnners = arrayListOf<BannerItem>()
            // A video item goes first when either video URL is non-blank, and the m3u8 URL wins
            // when both are set. For example, with topPreVideoM3u8Url "x.m3u8" and topPreVideoUrl
            // "x.mp4", the item's url is "x.m3u8".
            if (!topPreVideoM3u8Url.isNullOrBlank() || !topPreVideoUrl.isNullOrBlank()) {
                bnners.add(
                    BannerItem(
                        type = BannerType.VIDEO,
                        url = if (topPreVideoM3u8Url.isNullOrBlank()) topPreVideoUrl else topPreVideoM3u8Url,
                        coverUrl = topPreImgUrl,
                        bgUrl = topPreBackUrl
                    )
                )
            }
            // Blank parts are skipped, so an empty topBannerImgUrls gives no IMAGE item, and "a,b"
            // gives two items.
            topBannerImgUrls.split(",").filter { it.isNotBlank() }.forEach { url ->
                bnners.add(BannerItem(type = BannerType.IMAGE, url = url))
            }
            // With no video URLs and a blank topBannerImgUrls, the result is an empty list.
            return bnners
        }

    /**
     * 把分类插到标签前面（会直接修改 tags）
     */
    val tags2: List<String>
        get() {
            // When categories is empty, tags is returned unchanged.
            if (categories.isNotEmpty()) {
                tags.addAll(0, categories)
            }
            // This is the tags field itself, not a copy, so a caller who edits the returned list
            // also edits this object's tags.
            return tags
        }

    // Each read here must match the write at the same position in writeToParcel. A mismatch shifts
    // every later field and can make a !! read fail.
    companion object CREATOR : Parcelable.Creator<IpSeriesResponse> {
        override fun createFromParcel(parcel: Parcel): IpSeriesResponse {
            // Fields that writeToParcel writes from non-null properties are read back with !!, so
            // a Parcel that holds null in those slots throws here.
            return IpSeriesResponse(
                ipSeriesId = parcel.readString()!!,
                ipSimpleList = if (parcel.readInt() == 0) null else ArrayList<IpResponse>().apply {
                    // The first int is a presence flag: 0 means null, and anything else means a
                    // size followed by that many IpResponse records. A size of 0 gives an empty
                    // list, not null.
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        add(IpResponse.CREATOR.createFromParcel(parcel))
                    }
                },
                ipSeriesName = parcel.readString(),
                desc = parcel.readString(),
                coverImgUrl = parcel.readString(),
                popularityCount = parcel.readString(),
                popularityCountStr = parcel.readString()!!,
                engageCount = parcel.readString()!!,
                engageCountStr = parcel.readString()!!,
                ipThumbnailBorderColor = parcel.readString(),
                categories = parcel.createStringArrayList()!!,
                tags = parcel.createStringArrayList()!!,
                topBannerImgUrls = parcel.readString()!!,
                topPreVideoUrl = parcel.readString()!!,
                topPreVideoM3u8Url = parcel.readString()!!,
                topPreImgUrl = parcel.readString()!!,
                topPreBackUrl = parcel.readString()!!,
                shareOutUrl = parcel.readString(),
                sharePosterImageLink = parcel.readString(),
                toNovelId = parcel.readString(),
                toComicId = parcel.readString(),
                toDramaId = parcel.readString(),
                memberName = parcel.readString(),
                memberAvatar = parcel.readString(),
                relationMemberId = parcel.readString(),
                relationMemberName = parcel.readString(),
                relationMemberAvatar = parcel.readString(),
                enableAsset = parcel.readInt(),
                enableCreation = parcel.readInt(),
                relationMemberLevel = parcel.readInt(),
                otherIpMap = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<IpResponse>>().apply {
                    // The map layout is a presence flag, an entry count, and then for each entry a
                    // key string, a list size and that many IpResponse records. LinkedHashMap
                    // keeps the entries in the order they were written.
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        put(parcel.readString()!!, ArrayList<IpResponse>().apply {
                            // This inner size shadows the outer entry counter, so each list has
                            // its own count.
                            var size = parcel.readInt()
                            while (size-- > 0) {
                                add(IpResponse.CREATOR.createFromParcel(parcel))
                            }
                        })
                    }
                },
            )
        }

        /**
         * Used by Parcel when reading arrays of this type, and it returns slots that are still
         * null.
         */
        override fun newArray(size: Int): Array<IpSeriesResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Fields are written in the exact order createFromParcel reads them. Any new property has to
    // be added at the same position in both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ipSeriesId)
        ipSimpleList.also {
            if (it == null) dest.writeInt(0) else {
                // Writing 1 separates an empty list (flag 1, size 0) from null (flag 0 only), so
                // null and empty survive the round trip.
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {
                    // Each element writes its own fields. IpResponse.CREATOR reads them back in
                    // createFromParcel.
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(ipSeriesName)
        dest.writeString(desc)
        dest.writeString(coverImgUrl)
        dest.writeString(popularityCount)
        dest.writeString(popularityCountStr)
        dest.writeString(engageCount)
        dest.writeString(engageCountStr)
        dest.writeString(ipThumbnailBorderColor)
        // writeStringList pairs with createStringArrayList on the read side.
        dest.writeStringList(categories)
        dest.writeStringList(tags)
        dest.writeString(topBannerImgUrls)
        dest.writeString(topPreVideoUrl)
        dest.writeString(topPreVideoM3u8Url)
        dest.writeString(topPreImgUrl)
        dest.writeString(topPreBackUrl)
        dest.writeString(shareOutUrl)
        dest.writeString(sharePosterImageLink)
        dest.writeString(toNovelId)
        dest.writeString(toComicId)
        dest.writeString(toDramaId)
        dest.writeString(memberName)
        dest.writeString(memberAvatar)
        dest.writeString(relationMemberId)
        dest.writeString(relationMemberName)
        dest.writeString(relationMemberAvatar)
        dest.writeInt(enableAsset)
        dest.writeInt(enableCreation)
        dest.writeInt(relationMemberLevel)
        otherIpMap.also {
            if (it == null) {
                // Uses the same flag-then-count layout as ipSimpleList, plus a key and a per-entry
                // list size.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeInt(value.size)
                    value.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    // Returning 0 reports that the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
