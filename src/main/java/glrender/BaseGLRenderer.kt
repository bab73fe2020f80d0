package glrender

import android.opengl.GLSurfaceView
import android.opengl.Matrix

/**
 * Base of the video GL renderers: keeps the surface listener to notify when the GL surface
 * (re)appears, whether a surface change is pending, and the current transform matrix.
 */
abstract class BaseGLRenderer : GLSurfaceView.Renderer {
    /** Told when the surface becomes available; null when nobody listens. */
    @JvmField
    var surfaceListener: Any? = null

    /** Set when the surface changed and the view must be rebuilt on the GL thread. */
    @JvmField
    var pendingSurfaceChange: Boolean = false

    /** Model-view-projection matrix applied to the video frame. */
    @JvmField
    var transformMatrix: FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
}
