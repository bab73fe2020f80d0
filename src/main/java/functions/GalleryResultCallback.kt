package functions

import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment

/**
 * Success handler of a paged IP-gallery request: hands the page to the shared list helper, which
 * fills the fragment's list and updates its refresh layout. [reset] tells whether the request
 * was a refresh (first page) or a load-more; kind 9 is the gallery list.
 */
class GalleryResultCallback(
    @JvmField val reset: Boolean,
    @JvmField val fragment: IpGalleryFragment,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A result that is not a page is ignored, leaving the list unchanged.
        val page = result as? ApiPagerResponse<*> ?: return
        val binding = fragment.getBinding()
        if (reset) {
            // A refresh starts at the top so the new first page is in view.
            binding.recyclerView.scrollToPosition(0)
        }
        // Arguments are positional; their order must match the callee's parameters.
        com.bumptech.glide.d.z(
            page,
            e.F(binding.recyclerView),
            binding.refreshLayout,
            R.layout.nodata_layout,
            0,
            fragment,
            16
        )
    }
}
