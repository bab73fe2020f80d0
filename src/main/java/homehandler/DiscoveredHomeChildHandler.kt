/*
 * Applies the results of a discovery child list. Non-null page data is passed with the recycler
 * view, refresh layout, nodata_layout and fragment to d.z, and errors pass the ApiResult and
 * refresh layout to d.y.
 */
package homehandler

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.fragment.home.DiscoveredHomeChildFragment
import app.ui.observe.ApiResult

// kind 0: page data, otherwise: load error
class DiscoveredHomeChildHandler (@JvmField val fragment: DiscoveredHomeChildFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        // Every kind other than 0 takes the error path, and p1 must then be an ApiResult, or the
        // cast throws.
        if (kind !== 0) {
            val it = p1 as ApiResult
            com.bumptech.glide.d.y(it, fragment.binding.refresh)
        } else {
            // A null response is dropped, leaving the list and refresh layout as they were.
            val it = p1 as ApiPagerResponse<*>?
            if (it != null) {
                com.bumptech.glide.d.z(
                    it,
                    com.bumptech.glide.e.F(fragment.binding.recyclerView),
                    fragment.binding.refresh,
                    R.layout.nodata_layout,
                    0,
                    fragment,
                    16
                )
            }
        }
        return Unit
    }
}
