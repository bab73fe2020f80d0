package com.yq0101.android.data.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads "id" or "ipId" into id, and "name" or "ipName" into name. Defaults are not applied
 * when Gson builds the object without a no-arg constructor, so absent fields may end up null
 * despite the non-null types.
 */
@Parcelize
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
) : Parcelable
