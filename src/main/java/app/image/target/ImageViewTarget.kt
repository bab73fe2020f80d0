package app.image.target

import android.widget.ImageView

/** The [ImageView] an image load puts its result into; transitions animate on [view]. */
open class ImageViewTarget(@JvmField val view: ImageView) {
    /** Shows [drawable] without animation. */
    open fun setDrawable(drawable: android.graphics.drawable.Drawable?) {
        // A null drawable clears the view.
        view.setImageDrawable(drawable)
    }
}
