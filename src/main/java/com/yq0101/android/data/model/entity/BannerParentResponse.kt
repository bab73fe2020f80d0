/*
 * Wraps a mutable banner response list, which is empty unless supplied.
 */
package com.yq0101.android.data.model.entity

import java.util.ArrayList

data class BannerParentResponse(
    var banners: ArrayList<BannerResponse> = arrayListOf()
)
