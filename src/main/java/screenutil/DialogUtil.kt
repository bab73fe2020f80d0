package screenutil

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat

/**
 * Applies and resets an activity's screen setting: status-bar icon style and orientation.
 */
object DialogUtil {
    /**
     * [style] 1 gives dark status-bar icons, anything else light ones; [mode] is an
     * ActivityInfo.SCREEN_ORIENTATION_* value, applied when it differs from the current one.
     */
    @JvmStatic
    fun applyIRSetting(activity: Activity, style: Int, mode: Int) {
        // The ?. skips the icon style when no controller is returned.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.isAppearanceLightStatusBars = style == 1
        // Only UNSPECIFIED (-1) and larger values are applied; lower values, such as -2, leave the
        // orientation alone. An unchanged value is not set again.
        if (mode >= ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED && activity.requestedOrientation != mode) {
            activity.requestedOrientation = mode
        }
    }

    /** Back to light icons and an unspecified orientation. */
    @JvmStatic
    fun resetSetting(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            ?.isAppearanceLightStatusBars = false
        // The orientation is set only when it differs, so an already unspecified one is not set
        // again.
        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
