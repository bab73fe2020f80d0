// Stands in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player): the engine a player view drives.
package com.shuyu.gsyvideoplayer.player

import android.content.Context
import android.view.Surface

/** A playback engine: prepare a url, show it on a surface, and control it. */
interface IPlayerManager {
    /** Called with 1 when prepared, 2 when playback completes, and -1 on an error. */
    fun interface StateListener {
        fun onState(state: Int)
    }

    fun initVideoPlayer(context: Context, url: String, headers: Map<String, String>?, looping: Boolean, speed: Float)
    fun setStateListener(listener: StateListener?)
    fun showDisplay(surface: Surface?)
    fun start()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(position: Long)
    fun setSpeed(speed: Float)
    /** Mutes (true) or unmutes the sound. */
    fun setNeedMute(needMute: Boolean)
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun isPlaying(): Boolean
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
}
