package com.yq0101.android.data.model.entity

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemDrag
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads each annotated field from either its primary key or its alternate key. If a payload
 * carries both keys, the one read last wins.
 */
@Parcelize
data class MergeBean(
    val id: String? = null,
    @SerializedName(value = "title", alternate = ["name"])
    val title: String? =null,
    val intro: String? =null,
    val coverUrl: String? =null,
    val avatarImgUrl: String? =null,
    val shareCode:String? =null,
    @SerializedName(value = "assetCount", alternate = ["assetTotal"])
    val assetCount: Int =  0,
    @SerializedName(value = "assetCountFormatted", alternate = ["assetTotalFormatted"])
    val assetCountFormatted: String? =null,
    val isPublic: Int? =null,
    val ipName: String? =null,
    val createTime: String? =null,
    val popularity: Long =0,
    val popularityStr: String? ="",
    @SerializedName(value = "topAssets", alternate = ["previewAssets"])
    val topAssets: ArrayList<AssetsBean> = arrayListOf(),
    override var itemOrientationDrag: Int = 15,
    var checked: Boolean = false, // 存储选中状态
) : Parcelable, ItemDrag,BaseObservable()
