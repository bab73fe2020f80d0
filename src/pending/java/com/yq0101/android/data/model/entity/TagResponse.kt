package com.yq0101.android.data.model.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 标签
 */
@Parcelize
data class TagResponse(
	var id: String? = "",
	var name: String? = ""
): Parcelable
