/*
 * Binds IpSeriesResponse pages into the zhpan banner using one layout for every view type. Each
 * bind loads the cover with pic_def and the avatar with def_head as fallbacks. It then sets the
 * series title, the member name and the popularity text.
 */
package com.yq0101.android.ui.adapter

import android.widget.ImageView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import image.ImageLoader
import app.ext.AppLogger
import app.ext.JsonUtils

/**
 * IP系列banner
 */
class SeriesIpBannerAdapter : BaseBannerAdapter<IpSeriesResponse>() {
    /**
     * viewType is ignored, so every page uses the same layout.
     */
    override fun b(viewType: Int): Int {
        return R.layout.item_series_ip_banner
    }

    override fun a(
        holder: BaseViewHolder<IpSeriesResponse>,
        item: IpSeriesResponse?,
        position: Int
    ) {
        // A null item leaves the recycled page showing what it was last bound to.
        if (item == null) return
        // Logs only the position, serialised as JSON, not the item.
        AppLogger.log("BannerItem" + JsonUtils.toJson(position), "BannerItem")

        val imgCover = holder.findViewById<ImageView>(R.id.imgCover)
        ImageLoader.load(
            imgCover,
            item.coverImgUrl,
            R.drawable.pic_def,
            R.drawable.pic_def
        )

        // 加载头像
        val ivAvatar = holder.findViewById<ImageView>(R.id.ivAvatar)
        ImageLoader.load(
            ivAvatar,
            item.memberAvatar,
            R.drawable.def_head,
            R.drawable.def_head
        )

        holder.setText(R.id.title, item.ipSeriesName)
        holder.setText(R.id.tvName, item.memberName)
        // popularityCountStr is shown when it is non-null; otherwise popularityCount is passed
        // instead.
        holder.setText(
            R.id.tvPopularityValue,
            item.popularityCountStr ?: item.popularityCount
        )
    }
}
