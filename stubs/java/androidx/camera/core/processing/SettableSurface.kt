// Stands in for CameraX's SettableSurface (androidx.camera.core.processing): one end of a processing edge.
package androidx.camera.core.processing

/** A surface with its rotation and whether its frames are mirrored. */
class SettableSurface(
    var rotationDegrees: Int = 0,
    val mirroring: Boolean = false,
)
