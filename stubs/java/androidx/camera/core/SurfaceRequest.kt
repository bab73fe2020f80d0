// Stands in for CameraX's SurfaceRequest (androidx.camera.core): only the transformation-info types.
package androidx.camera.core

import android.graphics.Rect

class SurfaceRequest {

    /** How the camera frames map onto the requested surface. */
    class TransformationInfo(
        val cropRect: Rect,
        val rotationDegrees: Int,
        val targetRotation: Int,
    )

    /** Told each time the [TransformationInfo] of the request changes. */
    fun interface TransformationInfoListener {
        fun onTransformationInfoUpdate(transformationInfo: TransformationInfo)
    }
}
