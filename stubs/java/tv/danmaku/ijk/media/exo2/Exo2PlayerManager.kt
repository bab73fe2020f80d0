// Stands in for GSYVideoPlayer's Exo2PlayerManager (tv.danmaku.ijk.media.exo2): the media3 ExoPlayer engine.
package tv.danmaku.ijk.media.exo2

import android.content.Context
import android.view.Surface
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import com.shuyu.gsyvideoplayer.player.IPlayerManager

/** Plays one url with a media3 [ExoPlayer]; the source comes from [ExoSourceManager]. */
class Exo2PlayerManager : IPlayerManager {
    private var player: ExoPlayer? = null
    private var stateListener: IPlayerManager.StateListener? = null
    private var pendingSeekParameters: SeekParameters? = null
    private var muted = false

    /** The ExoPlayer in use, or null before [initVideoPlayer] / after [release]. */
    fun getPlayer(): ExoPlayer? = player

    override fun initVideoPlayer(context: Context, url: String, headers: Map<String, String>?, looping: Boolean, speed: Float) {
        release()
        val exo = ExoPlayer.Builder(context.applicationContext).build()
        pendingSeekParameters?.let { exo.setSeekParameters(it) }
        exo.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exo.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> stateListener?.onState(1)
                    Player.STATE_ENDED -> stateListener?.onState(2)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                stateListener?.onState(-1)
            }
        })
        exo.setMediaSource(ExoSourceManager.getMediaSource(context, url, headers, looping))
        exo.setPlaybackSpeed(speed)
        if (muted) exo.volume = 0f
        exo.prepare()
        player = exo
    }

    override fun setStateListener(listener: IPlayerManager.StateListener?) {
        stateListener = listener
    }

    /** Seeks snap according to [parameters] (e.g. SeekParameters.NEXT_SYNC). */
    fun setSeekParameter(parameters: SeekParameters?) {
        pendingSeekParameters = parameters
        if (parameters != null) player?.setSeekParameters(parameters)
    }

    override fun showDisplay(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        player?.release()
        player = null
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    override fun setNeedMute(needMute: Boolean) {
        muted = needMute
        player?.volume = if (needMute) 0f else 1f
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    override fun getDuration(): Long = player?.duration?.takeIf { it > 0 } ?: 0L

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun getVideoWidth(): Int = player?.videoSize?.width ?: 0

    override fun getVideoHeight(): Int = player?.videoSize?.height ?: 0
}
