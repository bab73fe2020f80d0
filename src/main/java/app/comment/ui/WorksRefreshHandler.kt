/*
 * Handles refresh and load results for the works fragment according to the kind fixed at
 * construction. Kinds 0 and 1 call loadData with true and false and ignore the argument. Kind 2
 * handles a paged response, and any other kind treats the argument as an ApiResult error.
 */
package app.comment.ui

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.fragment.ip.IpWorksFragment
import app.ui.observe.ApiResult

/**
 * 作品列表刷新处理器
 * 根据 kind 分发到对应的刷新方法
 */
class WorksRefreshHandler(
    private val fragment: IpWorksFragment,
    private val kind: Int
) : (Any?) -> Unit {
    
    override fun invoke(responseObj: Any?) {
        when (kind) {
            0 -> fragment.loadData(true)
            1 -> fragment.loadData(false)
            2 -> {
                // A null response is skipped; a non-null argument of any type other than
                // ApiPagerResponse makes this cast throw.
                val result = responseObj as ApiPagerResponse<*>?
                if (result != null) {
                    com.bumptech.glide.d.z(
                        result,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.refreshLayout,
                        R.layout.nodata_layout, 0, fragment, 16
                    )
                }
            }
            else -> {
                // Kinds other than 0 to 2 need a non-null ApiResult, otherwise this cast throws.
                // The error code and message go to showError before the result and the refresh
                // layout are passed to com.bumptech.glide.d.y.
                val result = responseObj as ApiResult
                fragment.showError(result.errorCode, result.errorMsg)
                com.bumptech.glide.d.y(result, fragment.binding.refreshLayout)
            }
        }
    }
}
