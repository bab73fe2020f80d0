// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (com.shuyu.gsyvideoplayer.builder): player options.
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/** Collects player options and applies them to a player in [build]. */
class GSYVideoOptionBuilder {
    private var url: String? = null
    private var title: String? = null
    private var cacheWithPlay = false
    private var looping = false
    private var touchWiget = true
    private var rotateViewAuto = true
    private var lockLand = false
    private var autoFullWithSize = false
    private var showFullAnimation = true
    private var needLockFull = false
    private var needOrientationUtils = true
    private var seekRatio = 1f
    private var playPosition = -22
    private var playTag = ""
    private var mapHeadData: Map<String, String>? = null
    private var callBack: VideoAllCallBack? = null
    private var lockClickListener: LockClickListener? = null
    private var thumbImageView: View? = null

    fun setUrl(url: String?) = apply { this.url = url }
    fun setVideoTitle(title: String?) = apply { this.title = title }
    fun setCacheWithPlay(cacheWithPlay: Boolean) = apply { this.cacheWithPlay = cacheWithPlay }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun setIsTouchWiget(touchWiget: Boolean) = apply { this.touchWiget = touchWiget }
    fun setRotateViewAuto(rotateViewAuto: Boolean) = apply { this.rotateViewAuto = rotateViewAuto }
    fun setLockLand(lockLand: Boolean) = apply { this.lockLand = lockLand }
    fun setAutoFullWithSize(autoFullWithSize: Boolean) = apply { this.autoFullWithSize = autoFullWithSize }
    fun setShowFullAnimation(showFullAnimation: Boolean) = apply { this.showFullAnimation = showFullAnimation }
    fun setNeedLockFull(needLockFull: Boolean) = apply { this.needLockFull = needLockFull }
    fun setNeedOrientationUtils(needOrientationUtils: Boolean) = apply { this.needOrientationUtils = needOrientationUtils }
    fun setSeekRatio(seekRatio: Float) = apply { this.seekRatio = seekRatio }
    fun setPlayPosition(playPosition: Int) = apply { this.playPosition = playPosition }
    fun setPlayTag(playTag: String?) = apply { this.playTag = playTag ?: "" }
    fun setMapHeadData(mapHeadData: Map<String, String>?) = apply { this.mapHeadData = mapHeadData }
    fun setVideoAllCallBack(callBack: VideoAllCallBack?) = apply { this.callBack = callBack }
    fun setLockClickListener(listener: LockClickListener?) = apply { this.lockClickListener = listener }
    fun setThumbImageView(view: View?) = apply { this.thumbImageView = view }

    /** Applies the options to [player] and sets its url. */
    fun build(player: GSYBaseVideoPlayer) {
        player.setIsTouchWiget(touchWiget)
        player.isRotateViewAuto = rotateViewAuto
        player.isLockLand = lockLand
        player.isAutoFullWithSize = autoFullWithSize
        player.isShowFullAnimation = showFullAnimation
        player.isNeedLockFull = needLockFull
        player.isNeedOrientationUtils = needOrientationUtils
        player.seekRatio = seekRatio
        player.playPosition = playPosition
        player.playTag = playTag
        player.mapHeadData = mapHeadData
        player.isLooping = looping
        player.lockClickListener = lockClickListener
        thumbImageView?.let { player.thumbImageView = it }
        player.setVideoAllCallBack(callBack)
        player.setUp(url, cacheWithPlay, title)
    }
}
