/*
 * Applies a paged gallery response to the fragment's list and refresh layout, in one of two ways
 * chosen by caseIndex. Both ways first write refresh onto the response and do nothing when the
 * response is null. Case 0 may add a HeadBean holding hiddenTotal before the response is handed to
 * d.z. The other case reports success when records exist and, on a refresh, posts the total as a
 * CREATION_NUM event.
 */
package app.creation

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.app.event.EventMessage

class GalleryResponseHandler(
    val refresh: Boolean,
    val fragment: GalleryChildFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val resp = arg as ApiPagerResponse<*>?
        when (caseIndex) {
            0 -> {
                if (resp != null) {
                    // The flag is set on the response before it is passed to d.z below.
                    resp.refresh = refresh
                    val paginationSuccess = resp.hasNext

                    // Example: hasNext false, hiddenTotal 4 and an empty list add
                    // HeadBean(hiddenTotal = 4). If the list already holds rows, or hasNext is
                    // true, nothing is added.
                    if (!paginationSuccess && resp.hiddenTotal > 0) {
                        val dataSize = com.bumptech.glide.e.F(fragment.binding.recyclerView).p.size
                        if (dataSize <= 0) {
                            BindingAdapter.a(
                                com.bumptech.glide.e.F(fragment.binding.recyclerView),
                                HeadBean(hiddenTotal = resp.hiddenTotal)
                            )
                        }
                    }

                    // The layout argument is 0 only when hiddenTotal is positive and
                    // collectOrLikeType is non-empty. For example, hiddenTotal 2 with an empty
                    // collectOrLikeType still passes nodata_layout.
                    com.bumptech.glide.d.z(
                        resp,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.refresh,
                        if (resp.hiddenTotal > 0 && fragment.collectOrLikeType.isNotEmpty()) 0 else R.layout.nodata_layout,
                        0,
                        fragment,
                        16,
                    )
                }
            }
            else -> {
                if (resp != null) {
                    resp.refresh = refresh
                    com.bumptech.glide.d.z(
                        resp,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.refresh,
                        R.layout.nodata_layout,
                        0,
                        fragment,
                        16,
                    )
                    // showSuccess runs only when this page has records; an empty page skips it.
                    if (resp.records.isNotEmpty()) {
                        fragment.showSuccess()
                    }
                    // 作品数量变化
                    if (refresh && fragment.fromTo == CreativeSpaceMainActivity::class.simpleName) {
                        // The event is posted only on a refresh and when fromTo equals
                        // CreativeSpaceMainActivity's simple class name. Later pages and other
                        // values of fromTo post nothing.
                        EventBus.post(EventMessage(EventAction.CREATION_NUM, resp.total))
                    }
                }
            }
        }
    }
}
