package dispatch

import android.app.Activity
import helper.PermissionCallback
import permission.PermissionHandler

/**
 * Runs after one permission group was answered: requests the next non-empty group from
 * [groups], or finishes the request through [builder] when none is left.
 */
class GroupContinuation(
    @JvmField val builder: EventInternalBuilder,
    private val groups: Iterator<List<*>>,
    private val activity: Activity,
    private val handler: PermissionHandler,
    private val callback: PermissionCallback,
) : Runnable {

    override fun run() {
        // Empty groups are skipped, and the same continuation is passed on so it resumes after
        // each answer.
        while (groups.hasNext()) {
            val group = groups.next()
            if (group.isNotEmpty()) {
                EventInternalBuilder.requestGroup(activity, group, handler, callback, this)
                return
            }
        }
        // Reached once every group is used up, including when all of them were empty.
        builder.finishRequest()
    }
}
