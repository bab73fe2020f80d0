/*
 * Pairs a banner type with url, cover, background and id strings.
 */
package com.yq0101.android.data.model.entity

data class BannerItem(
    val type: BannerType,
    val url: String = "",
    val coverUrl: String? = "",
    val bgUrl: String? = "",
    var id: String? = ""
)
