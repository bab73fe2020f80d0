package images

import android.graphics.Bitmap

/**
 * Told when an image finished loading; [bitmap] is null when it could not be loaded.
 */
fun interface BitmapCallback {
    /**
     * Implementations must handle null, which means the image failed to load.
     */
    fun onBitmapLoaded(bitmap: Bitmap?)
}
