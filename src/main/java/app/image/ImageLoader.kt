package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide image loading for the app's image views. The last argument of [load] is either an error
 * drawable (a resource id) or, when it is a small number, a corner radius in dp.
 */
object ImageLoader {
    /**
     * App and platform resource ids are at or above this value, so any smaller number is read as a
     * radius.
     */
    private const val FIRST_RESOURCE_ID = 0x01000000

    /** Loads [url] into [view] with an optional [placeholder] and error drawable or radius. */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, placeholder: Int? = null, errorOrRadius: Int? = null) {
        // A null view is ignored, since Glide.with needs a view.
        if (view == null) return
        var request = Glide.with(view).load(url)
        // A placeholder of 0 means none, the same as null.
        if (placeholder != null && placeholder != 0) request = request.placeholder(placeholder)
        if (errorOrRadius != null && errorOrRadius != 0) {
            request = if (errorOrRadius >= FIRST_RESOURCE_ID) {
                request.error(errorOrRadius)
            } else {
                // The radius goes from dp to pixels and is at least 1; for example, 8 dp at
                // density 2.75 gives 22 px.
                val px = (errorOrRadius * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                request.transform(CenterCrop(), RoundedCorners(px))
            }
        } else if (placeholder != null && placeholder != 0) {
            // With no error drawable or radius given, the placeholder also shows when the load
            // fails.
            request = request.error(placeholder)
        }
        request.into(view)
    }

    /** Same as [load]. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, url: String?, placeholder: Int? = null, error: Int? = null) =
        load(view, url, placeholder, error)

    /** Loads a small preview of [url]: a reduced-size first frame or image. */
    @JvmStatic
    @JvmOverloads
    fun loadThumbnail(view: ImageView?, url: String?, placeholder: Int? = null, error: Int? = null) {
        if (view == null) return
        // The preview loads the same URL at a quarter of the target size and shows until the full
        // image is ready.
        var request = Glide.with(view).load(url).thumbnail(Glide.with(view).load(url).sizeMultiplier(0.25f))
        if (placeholder != null && placeholder != 0) request = request.placeholder(placeholder)
        if (error != null && error != 0) request = request.error(error)
        request.into(view)
    }

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/** Loads [url] into this view; see [ImageLoader.load]. */
fun ImageView.load(url: String?, placeholder: Int? = null, error: Int? = null) =
    ImageLoader.load(this, url, placeholder, error)

/** Loads [url] into this view; see [ImageLoader.load]. */
fun ImageView.loadImage(url: String?, placeholder: Int? = null, error: Int? = null) =
    ImageLoader.load(this, url, placeholder, error)
