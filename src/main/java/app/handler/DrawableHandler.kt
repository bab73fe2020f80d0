package app.handler

import android.graphics.drawable.Drawable
import app.callback.UnaryCallback

/** Receives a loaded [Drawable] (e.g. to set it on a view); the result is ignored. */
abstract class DrawableHandler : UnaryCallback {
    abstract fun onDrawable(drawable: Drawable)

    override fun invoke(p1: Any?): Any? {
        // A null or non-Drawable argument throws before onDrawable runs.
        onDrawable(p1 as Drawable)
        return Unit
    }
}
