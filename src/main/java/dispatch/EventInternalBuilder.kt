package dispatch

import android.app.Activity
import android.content.pm.ActivityInfo
import helper.PermissionCallback
import permission.PermissionHandler
import screen.ScreenOrientations

/**
 * State of one permission request: the activity, the permissions asked for and who handles and
 * hears about it. [finishRequest] ends it; [requestGroup] asks for one group of it.
 */
class EventInternalBuilder(val kind: Int) {
    @JvmField var activity: Activity? = null
    @JvmField var permissions: List<*>? = null
    @JvmField var handler: PermissionHandler? = null
    @JvmField var owner: Any? = null
    @JvmField var callback: PermissionCallback? = null
    @JvmField var extra: Any? = null

    /**
     * Ends the request: unlocks a screen orientation locked for it and tells the callback.
     */
    fun finishRequest() {
        // Without an activity there is nothing to unlock, and the callback is not told.
        val activity = activity ?: return
        // The orientation map is guarded by the ScreenOrientations class lock.
        synchronized(ScreenOrientations::class.java) {
            // Only a request that locked the orientation resets it; the map is keyed by the
            // activity's hash code.
            if (ScreenOrientations.lockedOrientations.remove(activity.hashCode()) != null) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        // A null permissions list is reported as empty.
        callback?.onRequestFinished(activity, permissions ?: emptyList<Any>())
    }

    companion object {
        /** Asks for one [group]; [continuation] goes on with the remaining groups afterwards. */
        @JvmStatic
        fun requestGroup(
            activity: Activity,
            group: List<*>,
            handler: PermissionHandler,
            callback: PermissionCallback,
            continuation: GroupContinuation,
        ) {
            // A finishing or destroyed activity ends the whole request, and the remaining groups
            // are skipped.
            if (activity.isFinishing || activity.isDestroyed) {
                continuation.builder.finishRequest()
                return
            }
            callback.requestGroup(activity, group, continuation)
        }
    }
}
