package click

import android.view.View
import com.yq0101.yqmvvm.base.ui.BaseVmActivity

/**
 * Button actions of an activity's error page. Kind 3: the back button closes the activity.
 * Kind 4: the retry button asks the page to load again.
 */
class ClickActionListener(private val activity: BaseVmActivity<*>, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // Every kind other than 3 retries.
            3 -> activity.finish()
            else -> activity.onReload()
        }
    }
}
