// Stands in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): player events.
package com.shuyu.gsyvideoplayer.listener

/** Player events; every callback gets the url and the player's title/extra objects. */
interface VideoAllCallBack {
    fun onStartPrepared(url: String?, vararg objects: Any?)
    fun onPrepared(url: String?, vararg objects: Any?)
    fun onClickStartIcon(url: String?, vararg objects: Any?)
    fun onClickStop(url: String?, vararg objects: Any?)
    fun onClickResume(url: String?, vararg objects: Any?)
    fun onAutoComplete(url: String?, vararg objects: Any?)
    fun onComplete(url: String?, vararg objects: Any?)
    fun onEnterFullscreen(url: String?, vararg objects: Any?)
    fun onQuitFullscreen(url: String?, vararg objects: Any?)
    fun onPlayError(url: String?, vararg objects: Any?)
}
