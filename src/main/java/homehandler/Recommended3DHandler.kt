/*
 * Applies the results of a 3D display child list. Page data that is not null goes with the
 * recycler view, refresh layout, nodata_layout and fragment to d.z, while any error passes its
 * ApiResult and the refresh layout to d.y.
 */
package homehandler

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.fragment.home.RecommendedChild3DDispalyFragment
import app.ui.observe.ApiResult

// kind 0: page data, otherwise: load error
class Recommended3DHandler (@JvmField val fragment: RecommendedChild3DDispalyFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        // Any kind except 0 is treated as an error, so p1 must be an ApiResult here.
        if (kind !== 0) {
            val it = p1 as ApiResult
            com.bumptech.glide.d.y(it, fragment.binding.refresh)
        } else {
            // A null response skips the update entirely.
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
