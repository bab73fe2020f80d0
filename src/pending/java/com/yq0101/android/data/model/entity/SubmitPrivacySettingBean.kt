package com.yq0101.android.data.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 提交隐私设置
 **/
@Parcelize
data class SubmitPrivacySettingBean(
    val value: String? = "", // 公开设置的值
    val showPublic: Boolean? = true, // 公开性别
    val showAge: Boolean? = true, // 公开年龄
    val showConstellation: Boolean? = true, // 公开星座
    val showZodiac: Boolean? = true // 公开生肖
) : Parcelable
