/*
 * Callback for a VideoEpisodeAdapter whose mode picks its role. Mode 1 binds an episode row's
 * CustomGSYVideoPlayer from the adapter's book and the row's BookChapterBean. Mode 0 stores the
 * fullscreen flag and forwards it to onEpisodeLoad, and modes 2 to 4 forward a clicked view to
 * scope. While binding, new instances of this class in the other modes are attached to the
 * player's buttons. An unconfigured player then gets a full option build, and an already tagged
 * one is set up again.
 */
package app.ui.bind

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import appcontext.AppContext
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.yq0101.android.R
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.adapter.VideoEpisodeAdapter
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import app.lang.UnitValue
import listener.PlayerClickListener
import logging.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager as MediaPlayerManager
import task.PlayerPostTask
import util.ImageLoader
import java.util.HashMap

class VideoEpisodeClickHandler(val adapter: VideoEpisodeAdapter, val mode: Int): UnaryCallback {
    override fun invoke(p: Any?): Any? {
        when(mode) {
            0 -> {
                val b = adapter
                val it = p as Boolean
                // The flag is stored before onEpisodeLoad runs, so later binds pass the new value
                // to refreshControls.
                b.isFullscreen = it
                b.onEpisodeLoad?.invoke(it)
            }

            1 -> {
                val holder = p as BindingAdapter.BindingViewHolder
                val bean = holder.d<BookChapterBean>()
                val position = holder.c()
                val itemView = holder.itemView
                val b = adapter
                // Rows without a video_player view are skipped entirely.
                val player: CustomGSYVideoPlayer? = itemView.findViewById(R.id.video_player)
                if (player != null) {
                    player.resetForBind()
                    val authorId = b.book.authorId
                    // Only a book with an authorId sets player.authorId and the avatar's f_2.e
                    // call. The avatar image is loaded either way.
                    if (authorId != null) {
                        player.authorId = authorId
                        com.bumptech.glide.f_2.e(player.ivAvatar, androidx.navigation.fragment.e(authorId, 3))
                    }
                    ImageLoader.displayImage(player.ivAvatar, b.book.authorAvatar, 0, R.drawable.def_head)
                    // Only isAiContent equal to 1 shows tvAiTips and sets aiGenerated. Any other
                    // value hides the tip.
                    val aiGenerated = b.book.isAiContent == 1
                    player.tvAiTips.visibility = if (aiGenerated) View.VISIBLE else View.GONE
                    val novel = b.book
                    val contentId = novel.contentId
                    // The category id and chapter become strings, and a null title or id becomes
                    // an empty string, before they reach c_2.
                    val entityType = novel.categoryFirstId.toString()
                    val chapter = bean.chapter.toString()
                    val title = bean.title ?: ""
                    val chapterId = bean.id ?: ""
                    com.bumptech.glide.f_2.e(
                        player.playBind.entityActionView,
                        androidx.navigation.internal.c_2(contentId, entityType, chapter, chapterId, title, 2)
                    )
                    player.aiGenerated = aiGenerated
                    // The episodes resource is formatted with the chapter number and title, and
                    // the same text goes to btnJishu and tvEpisodeTitle.
                    val episodeText = AppContext.get().getString(R.string.episodes, bean.chapter, bean.title)
                    player.btnJishu.text = episodeText
                    player.playBind.tvEpisodeTitle.text = episodeText
                    bean.video
                    val thumbImageView = player.thumbImageView
                    if ((thumbImageView as? ImageView) == null) {
                        val view = ImageView(b.context)
                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    com.bumptech.glide.f_2.e(
                        player.tvSelChapter,
                        androidx.compose.runtime.composer.gapbuffer.changelist.b(b, player, 18)
                    )
                    val collected = b.isCollection
                    val followed = b.book.isFollow
                    player.playBind.ivCollection.isSelected = collected
                    player.playBind.ivFollow.isSelected = followed
                    // ivFollow is visible only while the book is not followed.
                    player.playBind.ivFollow.visibility = if (!followed) View.VISIBLE else View.GONE
                    com.bumptech.glide.f_2.e(player.playBind.ivCollection, VideoEpisodeClickHandler(b, 2))
                    com.bumptech.glide.f_2.e(player.playBind.ivShare, VideoEpisodeClickHandler(b, 3))
                    com.bumptech.glide.f_2.e(player.playBind.ivFollow, VideoEpisodeClickHandler(b, 4))
                    player.setOnBackButtonClickCallback(androidx.compose.runtime.snapshots.g(b, 19))
                    player.setOnHorizontalScreenClickCallback(VideoEpisodeClickHandler(b, 0))
                    with(b) { player.updatePlayerOrientation(bean.video) }
                    val video = bean.video
                    // A null tag marks a player not yet set up for a video. It is released, the
                    // shared manager drops its media player if this player is its listener, and
                    // the options are built with the URL as play tag and the row position. The tag
                    // is set only for a non-empty URL, so rows without one stay on this path.
                    if (player.tag == null) {
                        val url = video?.url
                        if (video != null && !url.isNullOrEmpty()) {
                            player.release()
                            if (MediaPlayerManager.instance().listener() == player) {
                                MediaPlayerManager.instance().releaseMediaPlayer()
                            }
                            GSYVideoOptionBuilder().setIsTouchWiget(true)
                                .setRotateViewAuto(false).setLockLand(false).setVideoTitle(bean.title)
                                .setUrl(video.url).setAutoFullWithSize(false).setShowFullAnimation(true)
                                .setNeedOrientationUtils(true).setNeedLockFull(true)
                                .setMapHeadData(HashMap()).setPlayTag(video.url)
                                .setCacheWithPlay(false).setPlayPosition(position)
                                .setLockClickListener(PlayerClickListener(player, 4))
                                .setVideoAllCallBack(VideoPlayerListener(player, b, bean)).build(player)
                            player.tag = video
                        }
                    } else {
                        val url = video?.url
                        if (video != null && !url.isNullOrEmpty()) {
                            if (MediaPlayerManager.instance().listener() == player) {
                                MediaPlayerManager.instance().releaseMediaPlayer()
                            }
                            // A tagged player is paused, its position is removed from
                            // clearedPositions, and it is set up again with the URL and title.
                            // Only the adapter's current position gets the 500 ms
                            // PlayerDelayedTask, which resumes and starts playback.
                            player.onVideoPause()
                            val completed = b.clearedPositions
                            completed.remove(position)
                            Logger.log("bindVideoPlayer: \u91cd\u65b0\u7ed1\u5b9a\u64ad\u653e\u5668\uff0c\u6e05\u9664\u5b8c\u6210\u6807\u8bb0\uff0cposition: " + position)
                            val videoUrl = video.url!!
                            val videoTitle = bean.title
                            completed.remove(position)
                            Logger.log("setupAndPlayVideo: \u6e05\u9664\u5b8c\u6210\u6807\u8bb0\uff0c\u51c6\u5907\u91cd\u65b0\u64ad\u653e\uff0cposition: " + position)
                            player.setUp(videoUrl, true, videoTitle)
                            if (position == b.currentPosition) {
                                player.postDelayed(PlayerDelayedTask(player, 0), 500L)
                            }
                            player.refreshControls(b.isFullscreen, b.book.isFollow)
                            with(b) { player.updatePlayerOrientation(video) }
                        }
                    }
                    // This runs for every bound player on either path, so the completion callback
                    // always gets this row's position.
                    player.setOnAutoCompletionCallback(androidx.compose.runtime.snapshots.f_2(b, position, 5))
                    // The current row also gets a PlayerPostTask after 300 ms when its URL is
                    // non-empty. On the rebind path, this comes on top of the 500 ms resume task.
                    if (position == b.currentPosition) {
                        val videoUrl = bean.video?.url
                        if (!videoUrl.isNullOrEmpty()) {
                            val currentVideo = bean.video!!
                            player.postDelayed(PlayerPostTask(position, 1, b, currentVideo, player), 300L)
                        }
                    }
                    // Mode 0 of PlayerCallbackListener removes itself on its first buffering
                    // update.
                    player.setOnBufferingUpdateListener(PlayerCallbackListener(player, 0))
                }
            }

            // Modes 2 to 4 differ only in the view id passed to scope, and nothing happens when
            // scope is null.
            2 -> {
                val b = adapter
                val it = p as View
                b.scope?.invoke(R.id.ivCollection, it)
            }

            3 -> {
                val b = adapter
                val it = p as View
                b.scope?.invoke(R.id.iv_share, it)
            }

            else -> {
                val b = adapter
                val it = p as View
                b.scope?.invoke(R.id.ivFollow, it)
            }
        }
        return UnitValue.INSTANCE
    }
}
