package actions

import app.ui.listener.ActivityCallback
import com.yq0101.android.app.core.base.BaseActivity

/**
 * Small actions of a [BaseActivity]: kind 0 is the toolbar back button (closes the activity),
 * kind 1 receives the version-check result and offers the update dialog when there is one (the
 * same handling as [ActivityCallback]).
 */
class ActivityAction(private val activity: BaseActivity<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Every kind other than 0 is taken as the version-check result and handed to
        // ActivityCallback kind 1.
        when (kind) {
            0 -> activity.finish()
            else -> ActivityCallback(activity, 1).invoke(p1)
        }
    }
}
