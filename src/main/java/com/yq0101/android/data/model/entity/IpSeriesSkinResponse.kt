/*
 * Holds a flat record of series skin settings: a thumbnail border color, a series name, and paired
 * to-X text and ID values, mostly nullable strings defaulting to empty.
 */
package com.yq0101.android.data.model.entity

/**
 * toDigitalIpId and toIpShopId are non-null Any with no default, so every construction must pass
 * them, while every other property can be omitted.
 */
data class IpSeriesSkinResponse(
    val id: String? = "",
    val ipThumbnailBorderColor: String? = "",
    val toChooseSeries: String?="",
    val toChooseSeriesId: String?="",
    val toComic: String? = "",
    val toComicId: String? = "",
    val toDetail: String? = "",
    val toDigitalIp: String? = "",
    val toDigitalIpId: Any,
    val toDrama: String? = "",
    val toDramaId: String? = "",
    val toDrawFragments: String? = "",
    val toDrawFragmentsId: String? = "",
    val toIpShop: String? = "",
    val toIpShopId: Any,
    val toNovel: String? = "",
    val toNovelId: String? = "",
    val toTopic:String?="",
    val toTopicId: String? = "",
    val toPicAsset:String?="",
    val toCreation: String? = "",
    val topSeriesName: String? = ""
)
