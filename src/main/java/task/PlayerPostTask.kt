package task

import com.yq0101.android.ui.adapter.VideoEpisodeAdapter
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer

/**
 * Delayed player job for an episode item; kind 1 starts playback of the bound video on the item's
 * player (posted 300 ms after the current item is bound, so setUp has finished).
 */
class PlayerPostTask(
    private val position: Int,
    private val kind: Int,
    private val adapter: VideoEpisodeAdapter,
    private val video: Any?,
    private val player: CustomGSYVideoPlayer
) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds other than 1 do nothing.
            1 -> {
                // A player detached in the meantime (item recycled) is left alone.
                if (!player.isAttachedToWindow) return
                player.startPlayLogic()
            }
        }
    }
}
