package viewext

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips this view to a fully rounded outline: a circle for a square view, a pill otherwise (the
 * corner radius is half the shorter side, taken at each layout).
 */
fun View.round() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Recomputed at each outline query, so size changes keep the view round; for example,
            // 200x80 gives a radius of 40.
            val radius = minOf(view.width, view.height) / 2f
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this the outline only shapes shadows and the content is not clipped.
    clipToOutline = true
}
