package com.yq0101.android.data.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every flag defaults to true, so omitted values mean public; nullable types still allow explicit
 * null.
 */
@Parcelize
data class PrivacySettingBean(
    var birthdayPublic: Boolean? = true,
    var genderPublic: Boolean? = true,
    var showAge: Boolean? = true,
    val showAssets: Boolean? = true,
    var showConstellation: Boolean? = true,
    val showCreation: Boolean? = true,
    var showZodiac: Boolean? = true,
) : Parcelable
