/*
 * Handles the result of one asset-page request for CreationEditMergeAssetsActivity. Branch 0 is
 * the failure path and takes an ApiResult; branch 1 is the success path and takes a nullable
 * ApiPagerResponse. The public constructor used picks the branch. Requests are chained: a keyword
 * equal to activity.TOP_FLAG fills rvTop and then calls loadAssets(DEFAULT_FLAG, refresh, false),
 * even when the top request failed, while other keywords fill rv through d.z. Each success first
 * copies the next cursor fields into the view model, then calls restoreSelection for the list it
 * filled.
 */
package app.ui.callbacks

import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.databinding.ActivityEditAssetsManagementBinding
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity
import app.ui.observe.ApiResult

class EditMergeAssetsCallback private constructor(
    private val branch: Int,
    private val refresh: Boolean,
    private val activity: CreationEditMergeAssetsActivity,
    private val keyword: String
) : UnaryCallback {

    /**
     * Failure constructor (branch 0). This numbering is the reverse of AddAssetsToMergeCallback's,
     * and only the parameter order separates the two constructors.
     */
    constructor(keyword: String, activity: CreationEditMergeAssetsActivity, refresh: Boolean) :
            this(0, refresh, activity, keyword)

    constructor(refresh: Boolean, activity: CreationEditMergeAssetsActivity, keyword: String) :
            this(1, refresh, activity, keyword)

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val error = p1 as ApiResult
                if (keyword == activity.TOP_FLAG) {
                    // 置顶加载失败时继续加载未置顶
                    activity.loadAssets(activity.DEFAULT_FLAG, refresh, false)
                } else {
                    // Only a failed non-top request reaches the user, via showError and d.y.
                    activity.showError(error.code, error.message)
                    com.bumptech.glide.d.y(
                        error,
                        (activity.binding as ActivityEditAssetsManagementBinding).refresh
                    )
                }
            }
            else -> {
                // A null response leaves the cursor fields and both lists as they were.
                val resp = p1 as ApiPagerResponse<*>?
                if (resp != null) {
                    resp.refresh = refresh
                    // nextCursorId goes into viewModel.keyword, and each missing cursor value
                    // becomes an empty string.
                    activity.viewModel.keyword = resp.nextCursorId ?: ""
                    activity.viewModel.cursorScore = resp.nextCursorScore ?: ""
                    activity.viewModel.cursorIsTop = resp.nextCursorIsTop ?: ""
                    // 重新检测选中状态
                    if (keyword == activity.TOP_FLAG) {
                        //置顶
                        com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rvTop).models =
                            resp.records
                        // Selection is restored for the top list right after its models are
                        // replaced and before the non-top request starts.
                        activity.restoreSelection(true)
                        //通过置顶加载未置顶
                        activity.loadAssets(activity.DEFAULT_FLAG, refresh, false)
                    } else {
                        // 置顶为0 已经加载完毕
                        val topNoData = com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rvTop).models?.isNullOrEmpty() == true &&
                                resp.records.isEmpty()
                        // topNoData needs rvTop's models to be non-null and empty, because null
                        // models give null rather than true, and it needs this page to have no
                        // records. Only then does d.z get the activity instead of null.
                        val adapter: BindingAdapter =
                            com.bumptech.glide.e.F((activity.binding as ActivityEditAssetsManagementBinding).rv)
                        com.bumptech.glide.d.z(
                            resp,
                            adapter,
                            (activity.binding as ActivityEditAssetsManagementBinding).refresh,
                            R.layout.nodata_layout,
                            0,
                            if (topNoData) activity else null,
                            16
                        )
                        activity.restoreSelection(false)
                    }
                }
            }
        }
    }
}
