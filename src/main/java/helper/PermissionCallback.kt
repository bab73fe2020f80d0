package helper

import android.app.Activity

/**
 * Drives a permission request that is split into groups: asks the system for one group at a
 * time, and is told when all groups are done.
 */
interface PermissionCallback {
    /** Requests [permissions] from the user; [next] must run once the user has answered. */
    fun requestGroup(activity: Activity, permissions: List<*>, next: Runnable)

    /** Called once after the last group was answered (or when nothing had to be asked). */
    fun onRequestFinished(activity: Activity, permissions: List<*>)
}
