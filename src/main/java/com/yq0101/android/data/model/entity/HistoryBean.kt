/*
 * Holds one history record's display data, such as author, rating, view count and time, category
 * and popularity, as a Parcelable AssetsBean, and builds a single tag string from its tag list.
 */
package com.yq0101.android.data.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable

/**
 * Suppresses the lint check that asks Parcelable classes for a CREATOR field.
 */
@SuppressLint("ParcelCreator")
data class HistoryBean(
    val authorId: String,
    val entityType: Int,
    val intro:String,
    val title:String,
    val rating:String,
    val ratingActive:Boolean,
    //    阅读数
    val viewCount:String,
    //阅读时间
    val viewTime:String,
    var creationStatus:Int = 0,
    var creationStatusName:String? = "",
    var categoryFirstId:Int = 0,
    var categoryFirstName:String = "",
    var categorySecondaryId:String? = "",
    var categorySecondaryName:String? = "",
    var popularityStr:String = "",
    var popularity:Long = 0,
    //标签
    var tags: List<TagResponse>? = null,
): AssetsBean(), Parcelable {

    // Tag names joined by two spaces; empty when there are no tags
    val tagsText: String by lazy {
        // Computed once on first access, so later reassigning tags does not change it; a tag with
        // a null name adds an empty entry, e.g. names "a" and null give "a  ".
        tags
            ?.joinToString(separator = "  ") { it.name.orEmpty() }
            .orEmpty()
    }
}
