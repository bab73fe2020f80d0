package k5

import android.graphics.Matrix
import kotlin.math.sqrt

/**
 * Zoom state of a zoomable image view: [m] is the zoom matrix applied over the fitted image, [e]
 * the largest scale allowed; [a] checks the matrix bounds and shows the image with it.
 */
abstract class n_2 {
    @JvmField
    var e: Float = 3.0f

    @JvmField
    val m: Matrix = Matrix()

    /**
     * A scratch array reused by every call to d, so reading the scale allocates nothing.
     */
    private val values = FloatArray(9)

    /** The current scale of [m]. */
    fun d(): Float {
        m.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        val skewY = values[Matrix.MSKEW_Y]
        // Taken from the matrix's first column, so a rotated matrix still gives its scale: scaleX
        // 0 with skewY 2 gives 2.
        return sqrt(scaleX * scaleX + skewY * skewY)
    }

    abstract fun a()
}
