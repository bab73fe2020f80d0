/*
 * Routes refresh, load-more, success and failure events for CommentAllBookTop3ListActivity; the
 * constructor's branch decides what p1 must be. Branches 0 and 1 take a PageRefreshLayout, branch
 * 2 a nullable ApiPagerResponse, and any other branch an ApiResult. Loading and display are left
 * to the activity's loadData and refreshData.
 */
package app.ui.callbacks

import functions.UnaryCallback
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import app.ui.observe.ApiResult
import util.ToastUtils

class CommentTop3Callback(
    private val activity: CommentAllBookTop3ListActivity,
    private val branch: Int
) : UnaryCallback {

    override operator fun invoke(p1: Any?) {

        when (branch) {
            0->{

                val refreshLayout = p1 as PageRefreshLayout

                // 从第一页开始加载
                activity.viewModel.pageIndex = 1
                // data and pendingItems are cleared before loadData, so nothing from an earlier
                // page remains after the reload.
                activity.data = emptyList()
                activity.pendingItems.clear()
                activity.loadData()
            }
            // Load more passes false to refreshData, while branch 2 passes true once new data has
            // arrived.
            1->{

                val refreshLayout = p1 as PageRefreshLayout

                // 继续从上次加载位置开始
                activity.refreshData(false)

            }
            2->{

                // A null response skips both the update and refreshData.
                val resp = p1 as ApiPagerResponse<*>?

                if (resp != null) {
                    // 更新数据
                    activity.data = resp.pageData
                    // cursor takes replyNum, which the log below reports as the total.
                    activity.cursor = resp.replyNum

                    ToastUtils.log("评论数据加载成功: 数量=${activity.data.size}, 总数=${activity.cursor}")

                    // 刷新数据
                    activity.refreshData(true)
                }

            }
            3->{

                val error = p1 as ApiResult

                // Branch 3 shows the error and calls n(0, false, null) on the refresh layout,
                // while any other branch number only logs and passes the error to d.y.
                activity.showError(error.code, error.message)
                ToastUtils.log("评论数据加载失败: $error")
                activity.binding.refreshLayout.n(0, false, null)


            }
            else->{

                val error = p1 as ApiResult

                ToastUtils.log("推荐数据加载失败: $error")
                com.bumptech.glide.d.y(error, activity.binding.refreshLayout)
            }
        }
    }
}
