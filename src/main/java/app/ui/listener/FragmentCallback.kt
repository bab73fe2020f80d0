/*
 * Handles two callback kinds for a fragment, chosen by type. Type 0 takes a Toolbar click and
 * navigates up through the fragment's NavController. Any other type unpacks an ApiResult's code
 * and message into showError, and invoke always returns UnitValue.INSTANCE.
 */
package app.ui.listener

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.callback.UnaryCallback
import app.lang.UnitValue
import app.ui.observe.ApiResult
import com.yq0101.android.app.core.base.BaseFragment

class FragmentCallback(
    val fragment: BaseFragment<*, *>,
    val type: Int
) :
    UnaryCallback {
    override fun invoke(o: Any?): Any {
        val result: UnitValue = UnitValue.INSTANCE
        val fragment = fragment
        when (type) {
            0 -> {
                o as Toolbar
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                val apiResult = o as ApiResult
                val first = apiResult.code
                val second = apiResult.message
                fragment.showError(first, second)
            }
        }

        return result
    }
}
