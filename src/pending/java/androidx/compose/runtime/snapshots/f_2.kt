package androidx.compose.runtime.snapshots

import com.yq0101.android.ui.adapter.VideoEpisodeAdapter

/**
 * Kind-switch callback (kept under this package by the build) bound to one list [position] of
 * [target]:
 * - 5: [target] is the episode adapter; the player of that position finished playing, so the
 *   position is marked completed (a rebind clears the mark so the episode can play again).
 */
class f_2(@JvmField val target: Any?, @JvmField val position: Int, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            5 -> (target as VideoEpisodeAdapter).clearedPositions.add(position)
            else -> throw IllegalArgumentException("f_2: unknown kind $kind")
        }
        return Unit
    }
}
