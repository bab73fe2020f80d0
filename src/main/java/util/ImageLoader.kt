package util

import android.widget.ImageView

/**
 * Small view helpers used by list binders: image loading (handed on to [image.ImageLoader],
 * Glide based) and clamping a value into a range.
 */
object ImageLoader {
    /**
     * Loads [url] into [view]; [placeholder] shows while loading (0 = none), [errorOrRadius] is
     * the error drawable, or a corner radius in dp when it is a small number.
     */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholder: Int, errorOrRadius: Int) {
        // A placeholder of 0 becomes null, meaning none; errorOrRadius is passed through
        // unchanged, including 0.
        image.ImageLoader.loadImage(view, url, placeholder.takeIf { it != 0 }, errorOrRadius)
    }

    /** Loads [url] into [view] with [error] shown when it fails (or is empty); 0 means none. */
    @JvmStatic
    fun displayImage(view: ImageView?, url: String?, placeholder: Int, error: Int) {
        // Both 0 values become null, meaning no placeholder and no error drawable.
        image.ImageLoader.load(view, url, placeholder.takeIf { it != 0 }, error.takeIf { it != 0 })
    }

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
