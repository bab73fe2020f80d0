/*
 * Uses the same two-way dispatch as ListLoadCallback, for paged fragments. Type 0 takes a nullable
 * ApiPagerResponse and passes it, with the adapter, the PageRefreshLayout and the fragment, to one
 * paging helper. Any other type reports an ApiResult failure through the same helper
 * ListLoadCallback uses, and invoke always returns UnitValue.INSTANCE.
 */
package app.ui.listener

import app.callback.UnaryCallback
import app.lang.UnitValue
import app.ui.observe.ApiResult
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.app.core.base.BasePageListFragment
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.databinding.IncludeRecyclerviewBinding

class PageListCallback(
    val fragment: BasePageListFragment<*, *>,
    val type: Int,
) : UnaryCallback {
    override fun invoke(o: Any?): Any {
        val result: UnitValue = UnitValue.INSTANCE
        val fragment = fragment
        when (type) {
            0 -> {
                // A null response skips the update entirely, so the refresh layout is left as it
                // was.
                val response = o as ApiPagerResponse<*>?
                if (response != null) {
                    // Requires the binding to be IncludeRecyclerviewBinding, otherwise the cast
                    // throws ClassCastException.
                    val adapter = com.bumptech.glide.e.F((fragment.getBinding() as IncludeRecyclerviewBinding).recyclerView)
                    val pageRefreshLayout: PageRefreshLayout = (fragment.getBinding() as IncludeRecyclerviewBinding).refresh

                    com.bumptech.glide.d.A(response, adapter, pageRefreshLayout, 0, fragment, null, null, 96)
                }
            }
            else -> {
                val apiResult = o as ApiResult
                val source = (fragment.getBinding() as IncludeRecyclerviewBinding).refresh
                com.bumptech.glide.d.y(apiResult, source)
            }
        }

        return result
    }
}
