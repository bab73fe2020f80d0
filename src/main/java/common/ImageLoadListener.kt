package common

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that hands the loaded drawable to [onReady]. Kind 0 lets the request go on to
 * its target as well; a failed load is only logged.
 */
class ImageLoadListener(
    private val kind: Int,
    private val onReady: (Drawable) -> Unit,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        Log.w("ImageLoadListener", "image load failed: $model", e)
        // False lets Glide go on to the target's failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Runs for every kind, before Glide decides whether the target gets the resource.
        onReady(resource)
        // True tells Glide the resource was handled, so the target is skipped; kind 0 lets the
        // target set it too.
        return kind != 0
    }
}
