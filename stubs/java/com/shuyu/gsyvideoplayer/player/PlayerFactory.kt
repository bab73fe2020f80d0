// Stands in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player): which engine players use.
package com.shuyu.gsyvideoplayer.player

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/** Holds the engine class; [getPlayManager] makes a new engine of it (Exo2PlayerManager by default). */
object PlayerFactory {
    private var playManager: Class<out IPlayerManager> = Exo2PlayerManager::class.java

    @JvmStatic
    fun setPlayManager(manager: Class<out IPlayerManager>) {
        playManager = manager
    }

    @JvmStatic
    fun getPlayManager(): IPlayerManager = playManager.getDeclaredConstructor().newInstance()
}
