package screen

import android.app.Activity
import android.os.Build
import android.view.Surface

/**
 * Screen orientations locked while a permission request runs: [lockedOrientations] maps an
 * activity's hash code to the orientation set on it, so it can be unlocked afterwards. Lock on
 * this class while changing it.
 */
object ScreenOrientations {
    /**
     * The keys are hash codes rather than activities, so this object holds no activity.
     */
    @JvmField
    val lockedOrientations = HashMap<Int, Int>()

    /** True when the display is turned upside down or into the reverse landscape (180 or 270 degrees). */
    @JvmStatic
    fun isReverseOrientation(activity: Activity): Boolean {
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A missing display counts as rotation 0, which is not reversed.
            activity.display?.rotation ?: Surface.ROTATION_0
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.rotation
        }
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270
    }
}
