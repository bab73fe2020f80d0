/*
 * Handles episode-list popup events. Mode 0 shows the order checkbox only when the Int argument
 * equals 1. Every other mode casts the top activity to AppCompatActivity and passes it, with the
 * novel's authorId as a string, to the same call.
 */
package app.popup.callback

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.yq0101.android.ui.popup.EpisodeListPopup
import app.ext.ActivityStack
import app.callback.UnaryCallback

class EpisodeListClick(val popup: EpisodeListPopup, val mode: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // An argument of 1 shows the checkbox, while 0 or 2 hides it; a non-Int argument
            // throws ClassCastException.
            popup.binding.cbOrder.isVisible = (p1 as Int) == 1
            Unit
        }

        1 -> {
            val topActivity = ActivityStack.getTopActivity() as AppCompatActivity
            com.bumptech.glide.e.l0(topActivity, popup.novelInfo.authorId.toString())
            Unit
        }

        else -> {
            val topActivity = ActivityStack.getTopActivity() as AppCompatActivity
            com.bumptech.glide.e.l0(topActivity, popup.novelInfo.authorId.toString())
            Unit
        }
    }
}
