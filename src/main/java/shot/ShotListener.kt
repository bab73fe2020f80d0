package shot

import android.graphics.Bitmap

/** Receives the bitmap captured from a video render view; null when the capture failed. */
fun interface ShotListener {
    /**
     * Null means no frame was captured; check before using it.
     */
    fun onBitmapDecoded(bitmap: Bitmap?)
}
