package videorender

import android.view.Surface

/**
 * Told when a render view's drawing surface becomes available, so the player can draw into it.
 */
fun interface SurfaceListener {
    fun onSurfaceAvailable(surface: Surface)
}
