/*
 * Hosts a single video player screen built on the GSY player with the Exo2 manager. initData hides
 * the layout's other panels, configures the player through a GSYVideoOptionBuilder, and then
 * creates an OrientationUtils that stays disabled until the player reports onPrepared. The
 * fullscreen button, onBack and onConfigurationChanged all share that helper's state and read
 * isLand == 1 to choose between landscape fullscreen and portrait. onBack is the one exit path: it
 * restores portrait, lets GSYVideoManager unwind a window fullscreen first, and finishes the
 * activity only when nothing was unwound. The episode popup feeds playEpisode, which replaces the
 * player source and restarts playback.
 */
package com.yq0101.android.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.media3.exoplayer.SeekParameters
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.EpisodeModel
import com.yq0101.android.data.model.Novel
import com.yq0101.android.databinding.ActivityVideoPlayerBinding
import com.yq0101.android.ui.popup.showEpisodeListPopup
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.ext.util.clickNoRepeat
import com.yq0101.yqmvvm.ext.util.load
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerActivity : BaseActivity<BaseViewModel, ActivityVideoPlayerBinding>() {

    /**
     * Null until initOrientationUtils runs. Every later use goes through ?., so callbacks that
     * fire before then do nothing to orientation.
     */
    private var orientationUtils: OrientationUtils? = null
    /**
     * Nothing in this class changes this value, so enableToolbar stays false.
     */
    private var showTitle = false

    // Test video URL (you can replace with actual URLs)
    // Using test streams that are publicly available
    private val videoUrl = "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8"

    // Video cover image URL
    private val videoCoverUrl = "https://img-blog.csdnimg.cn/img_convert/7c0c4e3d3e3e3f3e3f3e3f3e3f3e3f3e.png"

    // Mock novel information
    private val mockNovelInfo = Novel(
        id = "novel_001",
        title = "十二生肖系列设计一动漫版",
        author = "南派三叔",
        coverUrl = "https://img-blog.csdnimg.cn/img_convert/7c0c4e3d3e3e3f3e3f3e3f3e3f3e3f3e.png",
        description = "这是一部精彩的十二生肖系列动漫，讲述了十二生肖的神奇故事。每个生肖都有独特的能力和性格，他们在各自的世界中展开了一段段精彩的冒险之旅。",
        tags = listOf("已完结", "玄幻", "热血"),
        chapters = emptyList()
    )

    // Mock episode list
    private val mockEpisodes = (1..20).map { index ->
        EpisodeModel(
            id = "ep_$index",
            episodeNumber = index,
            title = when (index) {
                // Indexes 1 to 5 get fixed titles, and any other index uses the numbered form, so
                // index 7 gives 第7集. Only episode 1 is marked completed, and episodes 1 and 2 are
                // locked (index < 3).
                1 -> "末日降临"
                2 -> "绝境求生"
                3 -> "暗夜逃亡"
                4 -> "重见天日"
                5 -> "神秘古墓"
                else -> "第${index}集"
            },
            videoUrl = videoUrl,
            isCompleted = index == 1,
            isLocked = index < 3
        )

    }
    override val enableToolbar: Boolean get() = showTitle

    override val isStatusBarDark: Boolean get() = false

    override fun initData(savedInstanceState: Bundle?) {
        // Prevent duplicate initialization
        if(orientationUtils != null && orientationUtils!!.isLand == 1){
            // Setup is skipped only when an existing helper reports landscape. On a first run the
            // field is null, so setup always proceeds.
            return
        }

        // Enable edge-to-edge display
        enableEdgeToEdge()

        // Set Exo2PlayerManager as the player manager
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        // The layout's read cover and episode pager are VideoPlayerFragment's; this screen shows the player alone.
        mBind.readCover.root.visibility = View.GONE
        mBind.viewPager.visibility = View.GONE
        // Order matters. The player is configured before OrientationUtils wraps it, and the
        // callbacks built in initVideoPlayer read orientationUtils only when they fire, so they
        // see the instance created next.
        initVideoPlayer()
        initOrientationUtils()
        bindData()
    }

    private fun bindData() {
    }

    /**
     * Initialize video player with our custom UI
     */
    private fun initVideoPlayer() {
        // Set video source
        mBind.videoPlayer.setUp(
            videoUrl,
            true,
        "测试视频 - 自定义UI"
        )

        // Create ImageView for video thumbnail
        val imageView = ImageView(this).apply {
            // CENTER_CROP fills the thumbnail area by cropping the cover rather than letterboxing
            // it.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imageView.load(videoCoverUrl)
        // The same ImageView is passed to setThumbImageView below, so the player and the builder
        // both refer to one thumbnail view.
        mBind.videoPlayer.thumbImageView = imageView

        // Click thumbnail to start playback
        val thumbImageView = mBind.videoPlayer.thumbImageView
        // The thumbnail is read back from the player, and tapping it starts playback through
        // startPlayLogic.
        thumbImageView?.setOnClickListener {
            mBind.videoPlayer.startPlayLogic()
        }

        mBind.videoPlayer.tvAuthor.text = "南派三叔"

        // This map is handed to setMapHeadData below. Every value is a String, so the redirect
        // flag is written as "true" rather than a Boolean.
        val map = HashMap<String, String>()
        map["ee"] = "33"
        map["allowCrossProtocolRedirects"] = "true"

        // Configure player options
        val gsyVideoOption = GSYVideoOptionBuilder()
        // setNeedOrientationUtils(false) stops the builder from making its own orientation helper,
        // so the one from initOrientationUtils is the only one. The lock listener disables that
        // helper while the screen is locked. build applies every option to mBind.videoPlayer.
        gsyVideoOption
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setMapHeadData(map)
            .setNeedOrientationUtils(false)
            .setCacheWithPlay(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    // objects[0] and objects[1] are read directly, so this logging relies on the
                    // callback passing at least two extra values.
                    Debuger.printfError(
                        "***** onPrepared **** " + objects[0]
                    )
                    Debuger.printfError(
                        "***** onPrepared **** " + objects[1]
                    )
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = true
                    // The type check means only an Exo2PlayerManager gets NEXT_SYNC, which makes
                    // seeks land on the next sync frame.
                    if (mBind.videoPlayer.gsyVideoManager.player is Exo2PlayerManager) {
                        (mBind.videoPlayer.gsyVideoManager.player as Exo2PlayerManager).setSeekParameter(
                            SeekParameters.NEXT_SYNC
                        )
                        Debuger.printfError("***** setSeekParameter **** ")
                    }

                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving fullscreen also returns the helper to portrait, so later isLand
                    // checks no longer see 1.
                    orientationUtils?.backToProtVideo()
                }
            }).setLockClickListener { view, lock ->
                orientationUtils?.isEnable = !lock
            }.build(mBind.videoPlayer)
    }

    private fun initOrientationUtils() {
        // Created disabled: rotation turns on only after onPrepared, once playback can actually go
        // fullscreen.
        orientationUtils = OrientationUtils(this, mBind.videoPlayer).apply {
            setEnable(false)
        }

        mBind.videoPlayer.setIsTouchWiget(true)
    }

    /**
     * Portrait is restored first. If backFromWindowFull returns true, a window fullscreen was
     * closed and the activity stays open. Otherwise the callback is cleared before finish, so no
     * further player events reach this activity.
     */
    fun onBack(){
        //先返回正常状态
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        mBind.videoPlayer.setVideoAllCallBack(null)
        finish()
    }

    override fun afterInitView() {
        super.afterInitView()

        // Episode list button click
        mBind.tvXj.clickNoRepeat {
            showEpisodeListPopup()
        }

        // Fullscreen button click (using existing fullscreen button)
        mBind.videoPlayer.hengping.clickNoRepeat {
            // isLand != 1 is also true when orientationUtils is null, so a tap then still calls
            // startWindowFullscreen. In landscape the same button acts as back.
            if (orientationUtils?.isLand != 1) {
                //直接横屏
                orientationUtils?.resolveByClick()
                mBind.videoPlayer.startWindowFullscreen(this@VideoPlayerActivity, true, true)
            } else {
                onBack()
            }
        }

        // Back button click
        val backButton = mBind.videoPlayer?.backButton
        backButton?.clickNoRepeat {
           onBack()
        }
    }

    /**
     * Show episode list popup
     */
    private fun showEpisodeListPopup() {
        // ::playEpisode is the selection callback, so choosing an item in the popup runs
        // playEpisode with that EpisodeModel.
        showEpisodeListPopup(mockNovelInfo, mockEpisodes, ::playEpisode)
    }

    /**
     * Play selected episode
     */
    private fun playEpisode(episode: EpisodeModel) {
        // Update UI
        mBind.videoPlayer?.btnJishu?.text = "第${episode.episodeNumber}集：${episode.title}"

        // Play the episode
        mBind.videoPlayer.setUp(
            episode.videoUrl,
            true,
            episode.title
        )
        // setUp replaces the source before startPlayLogic, so the chosen episode's URL plays. For
        // episode 3 the label set above reads 第3集：暗夜逃亡.
        mBind.videoPlayer?.startPlayLogic()
    }

    // Lifecycle methods
    override fun onPause() {
        super.onPause()
        mBind.videoPlayer.onVideoPause()
        // Pausing the helper along with the video keeps rotation from reacting while the screen is
        // in the background. onResume undoes both steps.
        orientationUtils?.setIsPause(true)
    }

    override fun onResume() {
        super.onResume()
        mBind.videoPlayer.onVideoResume()
        orientationUtils?.setIsPause(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is released through the shared GSYVideoManager before the orientation listener
        // is dropped.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up navigation follows the same back path and returns true to mark the event as
        // handled.
        onBack()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // orientationUtils is passed as it stands and may be null if the configuration changes
        // before setup.
        mBind.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)

        // Update UI visibility based on orientation
        mBind.videoPlayer.postDelayed({
            val isLand = orientationUtils?.isLand == 1

            if (isLand) {
                // Landscape mode - hide UI components
                mBind.videoPlayer.hengping.visibility = View.GONE
                mBind.videoPlayer.fullscreenButton.visibility = View.GONE
                mBind.videoPlayer.ivAvatar.visibility = View.GONE
            } else {
                // Portrait mode - show UI components
                mBind.videoPlayer.hengping.visibility = View.VISIBLE
                mBind.videoPlayer.fullscreenButton.visibility = View.VISIBLE
                mBind.videoPlayer.ivAvatar.visibility = View.VISIBLE
            }
        }, 500)
    }

}
