package glrender

import android.opengl.GLES20
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Simple video renderer drawing into a GL surface with a shader [effect] (the filter chosen for
 * the player; null = none).
 */
open class SurfaceGLRenderer : BaseGLRenderer() {
    @JvmField
    var effect: Any? = null

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Opaque black, so any area outside the video shows as black.
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Set on every size change, including the first one after creation.
        pendingSurfaceChange = true
    }

    override fun onDrawFrame(gl: GL10?) {
        // Only clears the buffers; this class draws no frame itself.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
    }
}
