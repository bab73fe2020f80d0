// Stands in for CameraX's SurfaceProcessorNode (androidx.camera.core.processing): only the rotation update.
package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest

object SurfaceProcessorNode {

    /**
     * Transformation update of the output request: the output's rotation is the new rotation minus
     * the input's, negated when the input is mirrored, kept within 0..359; the output surface takes
     * the same value.
     */
    @JvmStatic
    fun b(
        output: SurfaceOutput?,
        input: SettableSurface?,
        outputSurface: SettableSurface?,
        info: SurfaceRequest.TransformationInfo,
    ) {
        var degrees = info.rotationDegrees - (input?.rotationDegrees ?: 0)
        if (input?.mirroring == true) degrees = -degrees
        degrees = ((degrees % 360) + 360) % 360
        output?.rotationDegrees = degrees
        outputSurface?.rotationDegrees = degrees
    }
}
