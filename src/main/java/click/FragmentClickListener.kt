package click

import android.view.View
import com.yq0101.yqmvvm.base.ui.BaseVmFragment

/**
 * Button actions of a fragment's error page. Kind 3: the back button closes the hosting activity.
 * Kind 4: the retry button asks the fragment to load again.
 */
class FragmentClickListener(private val fragment: BaseVmFragment<*>, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // The activity is null once the fragment is detached; then nothing happens.
            3 -> fragment.activity?.finish()
            else -> fragment.onReload()
        }
    }
}
