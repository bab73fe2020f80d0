package app.permission

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import java.util.WeakHashMap

/**
 * Posted to a blur view's thread when copying a [SurfaceView]'s pixels finished (kind 2). On
 * success the copied frame becomes the surface's latest frame ([frameOf]) and the blur view is
 * redrawn so its blur includes the surface; on failure the unused bitmap is released.
 */
class BlurRunnable(
    private val result: Int,
    private val kind: Int,
    private val blurView: View,
    private val source: SurfaceView,
    private val copy: Bitmap,
) : Runnable {

    override fun run() {
        if (result == PixelCopy.SUCCESS) {
            synchronized(frames) {
                // The replaced frame is recycled unless it is the same bitmap, so each surface
                // keeps one live frame.
                val previous = frames.put(source, copy)
                if (previous != null && previous !== copy && !previous.isRecycled) previous.recycle()
            }
            // Redrawing on the next animation frame lets the blur pick up the new surface frame.
            blurView.postInvalidateOnAnimation()
        } else if (!copy.isRecycled) {
            copy.recycle()
        }
    }

    companion object {
        /**
         * The keys are weak, so an entry goes once its surface is collected.
         */
        private val frames = WeakHashMap<SurfaceView, Bitmap>()

        /** The last frame copied from [surface], or null when none was copied yet. */
        @JvmStatic
        fun frameOf(surface: SurfaceView): Bitmap? = synchronized(frames) { frames[surface] }
    }
}
