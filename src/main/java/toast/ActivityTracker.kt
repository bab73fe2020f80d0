package toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity in front and the one resumed last (with the time it resumed), so a toast can
 * be shown in the activity's own window when one is usable.
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    @JvmField var foregroundActivity: Activity? = null
    @JvmField var lastResumedActivity: Activity? = null
    @JvmField var lastResumedTime: Long = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        foregroundActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundActivity = activity
    }

    /**
     * ToastStrategy checks this time and skips an activity resumed less than 200 ms ago.
     */
    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
        lastResumedActivity = activity
        lastResumedTime = System.currentTimeMillis()
    }

    /**
     * Cleared on pause, so a paused activity no longer counts as resumed; foregroundActivity stays
     * until it is destroyed.
     */
    override fun onActivityPaused(activity: Activity) {
        if (lastResumedActivity === activity) lastResumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Dropping both references on destroy keeps this singleton from holding a finished activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (foregroundActivity === activity) foregroundActivity = null
        if (lastResumedActivity === activity) lastResumedActivity = null
    }

    companion object {
        private val INSTANCE = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = INSTANCE
    }
}
