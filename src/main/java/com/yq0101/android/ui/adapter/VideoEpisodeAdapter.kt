package com.yq0101.android.ui.adapter

import app.auth.DefaultInstanceProvider
import app.data.upload.DispatchingLambda
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.model.bean.VideoBean
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import d6.VideoPlayerManager
import app.util.ToastUtils
import java.util.LinkedHashSet
import app.ui.bind.VideoEpisodeClickHandler
import app.comment.ui2.ReadProgressHolder
import app.comment.ui2.VideoPlayerCallback
import app.comment.ui2.ReaderActionHandler

class VideoEpisodeAdapter(
    val context: Context?,
    val book: NovelResponse,
    val bookTitle: String?,
    val bookAuthor: String?,
    val freeAccess: Boolean,
    val onPlayStart: VideoPlayerCallback?,
    val onEpisodeSelect: VideoPlayerCallback?,
    val onPageChange: ReadProgressHolder?,
    val onEpisodeLoad: ReaderActionHandler?,
    val onNextEpisode: ReadProgressHolder?,
    val onPortraitChange: VideoPlayerCallback?,
    val onLoadError: VideoPlayerCallback?,
    val scope: DispatchingLambda?,
    var autoPlay: Boolean,
    var showCover: Boolean
) : BindingAdapter() {
    
    var playlist: ArrayList<BookChapterBean> = ArrayList()
    /**
     * -1 means no item is current, so it never matches a real adapter position in the recycle
     * checks below.
     */
    var currentPosition: Int = -1
    var isPlaying: Boolean = false
    var isFullscreen: Boolean = false
    var isPaused: Boolean = false

    /**
     * Whether the book is in the user's collection. It is the same value as the constructor's
     * [autoPlay] slot, which the player screen fills with its collection flag.
     */
    var isCollection: Boolean
        get() = autoPlay
        set(value) {
            autoPlay = value
        }
    /**
     * Positions keep insertion order and appear at most once; a position is dropped when its view
     * is recycled unless it is the current one.
     */
    val clearedPositions = java.util.LinkedHashSet<Int>() // 带完成标记的位置

    companion object {
        const val DEFAULT_VALUE: Int = 0

        init {
            lazy(DefaultInstanceProvider(18))
        }
    }

    init {
        // 使用 addType 方式注册类型
        addType<BookChapterBean>(R.layout.item_video_player)

        d = VideoEpisodeClickHandler(this, 1)
    }

    /** Replaces the episodes: the playlist and the adapter's rows become [list]. */
    fun updatePlaylist(list: MutableList<BookChapterBean>) {
        playlist = ArrayList(list)
        models = playlist
    }

    /**
     * Puts the fully loaded [chapter] in place of the episode at [position] (its row keeps the
     * same place); a position outside the playlist is ignored.
     */
    fun updatechapterList(position: Int, chapter: BookChapterBean) {
        if (position < 0 || position >= playlist.size) return
        // The adapter's rows are this same list (see updatePlaylist), so they see the new chapter.
        playlist[position] = chapter
    }

    /**
     * Starts [video] on [player] for the item at [position], which becomes the current one and
     * loses its completion mark; a player no longer attached (recycled) or a video without a url
     * is left alone.
     */
    fun autoPlayVideo(position: Int, video: VideoBean, player: CustomGSYVideoPlayer) {
        if (video.url.isNullOrEmpty() || !player.isAttachedToWindow) return
        currentPosition = position
        clearedPositions.remove(position)
        player.startPlayLogic()
    }

    override fun onViewRecycled(holder: BindingAdapter.BindingViewHolder) {
        val vh = holder
        super.onViewRecycled(vh)
        // A holder already detached from the data reports NO_POSITION, and nothing here can be
        // matched against it, so the method stops early.
        val position = vh.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val player = vh.itemView.findViewById<CustomGSYVideoPlayer>(R.id.video_player)

        // Every recycled player is paused first, so a view scrolled off screen never keeps
        // playing.
        player?.onVideoPause()
        // The shared media player is released only when this view is both the current item and the
        // manager's active listener; releasing it for any other view would stop playback that
        // still belongs to the visible item.
        if (position == currentPosition &&
            VideoPlayerManager.instance().listener() == player) {
            VideoPlayerManager.instance().releaseMediaPlayer()
        }

        // The current item keeps its completion mark across recycling; every other position loses
        // it and starts fresh when bound again.
        if (position != currentPosition) {
            clearedPositions.remove(position)
            ToastUtils.log("onViewRecycled: 清除完成标记，position: $position")
        }
    }

    /**
     * 更新播放器的横竖屏状态
     * 根据视频的宽高比例判断是横屏还是竖屏视频
     */
    fun CustomGSYVideoPlayer.updatePlayerOrientation(videoBean: VideoBean?) {
        // With no video data the player keeps its previous orientation and no callback fires.
        if (videoBean == null) return
        
        val width = videoBean.width
        val height = videoBean.height
        
        // 判断是否为竖屏视频：高度 > 宽度且高度大于0
        val isPortrait = height > width && height > 0
        
        // 设置播放器的竖屏状态
        setPortraitVideo(isPortrait)
        
        // 获取 OrientationUtils（可能为空）
        val orientationUtils = currentOrientationUtils()

        // 方向变化回调
        val callback = onPortraitChange  // 局部变量用于智能转换
        if (isPortrait) {
            // 竖屏视频
            hengping.visibility = View.GONE

            // Portrait videos switch off orientation handling, so sensor rotation cannot turn them
            // sideways.
            orientationUtils?.setEnable(false)
            orientationUtils?.setRotateWithSystem(false)
            
            // 如果横屏了,强制回到竖屏
            if (orientationUtils?.getIsLand() == 1) {
                // The smart cast from the null check above makes orientationUtils non-null here.
                orientationUtils.backToProtVideo()
            }
            
            // 设置为竖屏模式
            callback?.invoke(true)
        } else {
            // 横屏视频
            orientationUtils?.setEnable(true)
            orientationUtils?.setRotateWithSystem(false)
            
            // 设置为横屏模式
            callback?.invoke(false)
        }
    }
}
