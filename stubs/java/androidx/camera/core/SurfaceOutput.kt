// Stands in for CameraX's SurfaceOutput (androidx.camera.core): a surface a processor draws into.
package androidx.camera.core

interface SurfaceOutput {
    /** Clockwise rotation, in degrees, the processor applies to what it draws. */
    var rotationDegrees: Int
}
