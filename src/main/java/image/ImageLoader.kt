package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide image loading for the app's image views. A source may be a URL/path string, a drawable
 * resource id, a byte array, a Uri or a File. An empty or null source shows the error (or
 * placeholder) drawable. The last Int argument of the load methods is an error drawable (a
 * resource id) or, when it is a small number, a corner radius in dp. The loaded source is kept in
 * the view's `tag_image_url` tag, so a view that already shows that source is not reloaded.
 */
object ImageLoader {
    /**
     * Ids at or above this count as drawable resources; a smaller positive value passed as
     * errorOrRadius is a corner radius in dp.
     */
    private const val FIRST_RESOURCE_ID = 0x01000000
    private val TAG_KEY = com.yq0101.android.R.id.tag_image_url

    private fun isResource(id: Int?): Boolean = id != null && id >= FIRST_RESOURCE_ID

    /**
     * A given RequestManager is used as it is; otherwise null is returned for a finishing or
     * destroyed activity, so the load is skipped.
     */
    private fun manager(view: ImageView, loader: Any?): RequestManager? {
        if (loader is RequestManager) return loader
        val context = view.context
        if (context is android.app.Activity && (context.isFinishing || context.isDestroyed)) return null
        return Glide.with(view)
    }

    /**
     * Only null and empty text count as empty; blank text and an empty byte array are still handed
     * to Glide.
     */
    private fun emptySource(src: Any?): Boolean = src == null || (src is CharSequence && src.isEmpty())

    /**
     * Core load: [placeholder] while loading, [errorOrRadius] as error drawable or corner radius,
     * optional [circle] crop, [options] applied last; [onReady]/[onFailed] report the outcome.
     */
    @JvmStatic
    @JvmOverloads
    fun into(
        view: ImageView?,
        src: Any?,
        placeholder: Int? = null,
        errorOrRadius: Int? = null,
        circle: Boolean = false,
        centerCrop: Boolean = false,
        loader: Any? = null,
        options: RequestOptions? = null,
        onReady: ((Drawable) -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        // With no view or no usable manager nothing is shown and neither callback runs.
        if (view == null) return
        val manager = manager(view, loader) ?: return
        // The error drawable is errorOrRadius when it is a resource id, otherwise the placeholder;
        // a radius value never becomes the error drawable.
        val error = if (isResource(errorOrRadius)) errorOrRadius else if (isResource(placeholder)) placeholder else null
        if (emptySource(src)) {
            // Clearing cancels any pending load, so it cannot overwrite the image set below.
            manager.clear(view)
            view.setTag(TAG_KEY, null)
            if (error != null) view.setImageResource(error) else view.setImageDrawable(null)
            onFailed?.invoke()
            return
        }
        // The view is skipped only when no callback is waiting, because a skipped load would never
        // call it, and only while it still shows a drawable.
        if (onReady == null && onFailed == null && src is String && src == view.getTag(TAG_KEY) && view.drawable != null) {
            return
        }
        // Non-string sources store null, so they are always reloaded.
        view.setTag(TAG_KEY, src as? String)
        var request: RequestBuilder<Drawable> = manager.load(src)
        if (isResource(placeholder)) request = request.placeholder(placeholder!!)
        if (error != null) request = request.error(error)
        // Only a positive value below FIRST_RESOURCE_ID is a radius.
        val radiusDp = if (errorOrRadius != null && errorOrRadius > 0 && !isResource(errorOrRadius)) errorOrRadius else 0
        request = when {
            // Only one transform is applied: circle wins over radius, and radius over centerCrop.
            circle -> request.transform(CenterCrop(), CircleCrop())
            radiusDp > 0 -> {
                // Example: 8 dp at density 2.75 gives 22 px; the result is never below 1 px.
                val px = (radiusDp * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                request.transform(CenterCrop(), RoundedCorners(px))
            }
            centerCrop -> request.transform(CenterCrop())
            else -> request
        }
        // Applied after the transforms, so these options can override them.
        if (options != null) request = request.apply(options)
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // The source is forgotten, so the next call with the same source tries again
                // instead of being skipped.
                view.setTag(TAG_KEY, null)
                onFailed?.invoke()
                // Returning false lets Glide still put the error drawable or the resource on the
                // view.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onReady?.invoke(resource)
                return false
            }
        })
        request.into(view)
    }

    /** Loads [src] into [view]. */
    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, src: Any?, placeholder: Int? = null, errorOrRadius: Int? = placeholder) =
        into(view, src, placeholder, errorOrRadius)

    /** Loads [src] through the given Glide [loader] (a RequestManager bound to the list's owner). */
    @JvmStatic
    fun load(view: ImageView?, loader: Any?, src: Any?, placeholder: Int?, errorOrRadius: Int?) =
        into(view, src, placeholder, errorOrRadius, loader = loader)

    /** Same as [load]. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView?, src: Any?, placeholder: Int? = null, errorOrRadius: Int? = placeholder) =
        into(view, src, placeholder, errorOrRadius)

    /** Same as [load]. */
    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView?, src: Any?, placeholder: Int? = null, errorOrRadius: Int? = placeholder) =
        into(view, src, placeholder, errorOrRadius)

    /** Loads [src] scaled to fill the view (center crop), as for covers. */
    @JvmStatic
    @JvmOverloads
    fun loadCoverImage(view: ImageView?, src: Any?, placeholder: Int? = null, errorOrRadius: Int? = placeholder) =
        into(view, src, placeholder, errorOrRadius, centerCrop = true)

    /** Loads a user avatar cropped to a circle. */
    @JvmStatic
    @JvmOverloads
    fun loadAvatar(view: ImageView?, src: Any?, placeholder: Int? = null, error: Int? = placeholder) =
        into(view, src, placeholder, if (isResource(error)) error else placeholder, circle = true)

    /**
     * Loads [src] cropped to a circle; [errorOrBorder] is an error drawable when it is a resource
     * id, otherwise ignored (the placeholder is then used on errors).
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImg(view: ImageView?, src: Any?, placeholder: Int? = null, errorOrBorder: Int? = null) =
        into(view, src, placeholder, if (isResource(errorOrBorder)) errorOrBorder else placeholder, circle = true)

    /** Shows [src] without placeholder. */
    @JvmStatic
    fun show(view: ImageView?, src: Any?) = into(view, src)
}
