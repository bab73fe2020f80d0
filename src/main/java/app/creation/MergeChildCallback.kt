/*
 * Acts as one of two callbacks for MergeChildFragment, chosen by caseIndex. Case 0 takes a
 * selected key and reloads the list, while any other case passes an ApiResult to d.y with the
 * fragment's refresh layout.
 */
package app.creation

import com.drake.brv.PageRefreshLayout
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import app.ui.observe.ApiResult

class MergeChildCallback(
    val fragment: MergeChildFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // The key is stored first so that it is already in place when loadData(true,
                // false) runs.
                fragment.selectedKey = arg as String
                fragment.loadData(true, false)
            }
            else -> {
                val resp = arg as ApiResult
                com.bumptech.glide.d.y(resp, fragment.binding.refresh)
                PageRefreshLayout.G(fragment.binding.refresh)
            }
        }
    }
}
