package app.result

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Result callback of a [com.yq0101.yqmvvm.ext.util.intent.GhostFragment] (kind 2): the returned
 * data (null when cancelled) goes to [onResult], then the helper fragment is removed.
 */
class GhostResultCallback(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    private val kind: Int,
    private val onResult: (Any?) -> Any?,
) : (Intent?) -> Any? {
    override fun invoke(data: Intent?): Any? {
        onResult(data)
        // The result is delivered first. Removal is skipped once the manager is destroyed, and
        // state loss is allowed for late results.
        if (!fragmentManager.isDestroyed) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        return Unit
    }
}
