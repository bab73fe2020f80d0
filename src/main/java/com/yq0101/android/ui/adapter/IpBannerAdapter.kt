/*
 * Binds BannerItems into the zhpan banner as either a video page or an image page. c turns a
 * position into a view type by hashing the item's BannerType name, b maps that hash to the video
 * layout or the image layout, and a fills the page for its type. One GSYVideoOptionBuilder is
 * shared across pages: it is created on the first video bind and applied to that page's player.
 */
package com.yq0101.android.ui.adapter

import android.widget.ImageView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.BannerItem
import com.yq0101.android.data.model.entity.BannerType
import com.yq0101.android.ui.widget.MinimalGSYVideoPlayer
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import image.ImageLoader
import app.ui.bind.GSYVideoPlayerListener
import app.ext.AppLogger
import app.ext.JsonUtils

/**
 * IP banner适配器，支持视频和图片两种类型
 */
class IpBannerAdapter(private val items: List<BannerItem>) : BaseBannerAdapter<BannerItem?>() {
    private var videoOptionBuilder: GSYVideoOptionBuilder? = null

    /**
     * Reads the constructor's items list, so position must lie in 0 until items.size.
     * String.hashCode is fixed for a given name, so every VIDEO item gets the same view type.
     */
    override fun c(position: Int): Int {
        return items[position].type.name.hashCode()
    }

    override fun b(viewType: Int): Int {
        // Every type other than VIDEO gets the image layout, which matches the else branch of a.
        if (viewType == BannerType.VIDEO.name.hashCode()) {
            // 视频
            return R.layout.item_ip_banner_video
        } else {
            // 图片
            return R.layout.item_ip_banner_image
        }
    }

    override fun a(
        holder: BaseViewHolder<BannerItem?>,
        bannerResponse: BannerItem?,
        position: Int
    ) {
        if (bannerResponse == null) {
            return
        }

        // Serialises and logs the whole item on every bind.
        AppLogger.log("BannerItem" + JsonUtils.toJson(bannerResponse), "BannerItem")
        when(bannerResponse.type){
            BannerType.VIDEO-> {
                val player = holder.findViewById<MinimalGSYVideoPlayer>(R.id.video_player)
                val imageView = holder.findViewById<ImageView>(R.id.ivCover)
                if (videoOptionBuilder == null) {
                    videoOptionBuilder = GSYVideoOptionBuilder()
                        .setCacheWithPlay(false) // 播放时不进行缓存
                        .setIsTouchWiget(true) // 非全屏时可滑动调整进度、声音、亮度
                        .setRotateViewAuto(false) // 点击全屏是否跟随屏幕方向改变
                        .setLockLand(false) // 全屏后屏幕方向是否锁定和视频旋转方向一致
                        .setShowFullAnimation(false) // 全屏后是否显示打开动画
                        .setNeedLockFull(true) // 是否需要全屏锁屏功能
                        .setSeekRatio(1f)
                    videoOptionBuilder?.build(player)
                }
                player.setUp(bannerResponse.url, true,"")
                ImageLoader.load(imageView, bannerResponse.bgUrl, R.drawable.pic_def, R.drawable.pic_def)
                // Each bind makes a new thumbnail view and fills it from coverUrl. ivCover shows
                // bgUrl, with pic_def as both fallback drawables.
                val thumbImageView = ImageView(holder.itemView.context)
                thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoader.show(thumbImageView, bannerResponse.coverUrl)
                player.thumbImageView = thumbImageView
                val listener = GSYVideoPlayerListener(player)
                // This replaces any callback from an earlier bind. Play errors and the prepared
                // event are forwarded to the listener's a and d.
                player.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPlayError(url: String?, vararg objects: Any?) = listener.a(url, *objects)
                    override fun onPrepared(url: String?, vararg objects: Any?) = listener.d(url, *objects)
                })
            }
            else -> {
                val imageView = holder.findViewById<ImageView>(R.id.image_view)
                ImageLoader.show(imageView, bannerResponse.url)
            }
        }
    }



}
