/*
 * Handles the result of one asset-page request for CreationAddAssetsToMergeActivity. The public
 * constructor used picks the branch: branch 0 takes a nullable ApiPagerResponse<AssetsBean>, and
 * branch 1 takes an ApiResult. Both keep the request's keyword and refresh flag. Requests are
 * chained: a keyword equal to activity.topValue fills rvTop and then calls
 * activity.loadAssets(activity.notTopValue, refresh), whether that request succeeded or failed,
 * while any other keyword fills rv through d.z. Checked state is rebuilt from
 * activity.selectedAssets, keyed by asset id, so earlier picks survive a reload.
 */
package app.ui.callbacks

import android.view.View
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.databinding.ActivityAddAssetsToMergeBinding
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import app.ui.observe.ApiResult

class AddAssetsToMergeCallback private constructor(
    private val branch: Int,
    private val keyword: String,
    private val activity: CreationAddAssetsToMergeActivity,
    private val refresh: Boolean
) : UnaryCallback {

    /**
     * Success constructor (branch 0). It takes the same three types as the failure constructor
     * below, so only the parameter order tells them apart.
     */
    constructor(activity: CreationAddAssetsToMergeActivity, refresh: Boolean, keyword: String) :
            this(0, keyword, activity, refresh)

    constructor(keyword: String, activity: CreationAddAssetsToMergeActivity, refresh: Boolean) :
            this(1, keyword, activity, refresh)

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val resp = p1 as ApiPagerResponse<AssetsBean>?

                activity.showSuccess()
                // A null response still calls showSuccess above but leaves both lists, the two
                // buttons and the refresh layout untouched.
                if (resp != null) {
                    resp.refresh = refresh
                    // 重新检测选中状态
                    if (keyword == activity.topValue) {
                        //置顶
                        resp.records?.forEach {
                            // An asset whose id is not a key of selectedAssets comes out
                            // unchecked, even if it was checked before.
                            it.checked = activity.selectedAssets.containsKey(it.id)
                        }
                        // The records replace rvTop's models, and the loop below calls
                        // setChecked(index, true) for each checked record, so a record's index
                        // must equal its row position.
                        com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rvTop).models =
                            resp.records
                        resp.records?.forEachIndexed { index, bean ->
                            if (bean.checked) {    //需要将选中状态刷新
                                com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rvTop).setChecked(
                                    index,
                                    true
                                )
                            }
                        }
                        //通过置顶加载未置顶
                        activity.loadAssets(activity.notTopValue, refresh)
                    } else {
                        // 置顶为0 已经加载完毕
                        if (com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rvTop).models?.isNotEmpty() != false ||
                            resp.records.isNotEmpty() || !refresh
                        ) {
                            // The test above passes if rvTop's models are null or non-empty, if
                            // this page has records, or if this is not a refresh. Example: a
                            // refresh with an empty top list and zero records takes the else path,
                            // calling F and hiding tvReselect and tvConfirm; a load-more page with
                            // zero records still calls E and shows them.
                            PageRefreshLayout.E((activity.binding as ActivityAddAssetsToMergeBinding).refresh)
                            (activity.binding as ActivityAddAssetsToMergeBinding).tvReselect.visibility =
                                View.VISIBLE
                            (activity.binding as ActivityAddAssetsToMergeBinding).tvConfirm.visibility =
                                View.VISIBLE
                        } else {
                            //第一次刷新加载0条
                            PageRefreshLayout.F((activity.binding as ActivityAddAssetsToMergeBinding).refresh)
                            (activity.binding as ActivityAddAssetsToMergeBinding).tvReselect.visibility =
                                View.GONE
                            (activity.binding as ActivityAddAssetsToMergeBinding).tvConfirm.visibility =
                                View.GONE
                        }

                        resp.records?.forEach {
                            it.checked = activity.selectedAssets.containsKey(it.id)
                        }
                        val adapter: BindingAdapter =
                            com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rv)
                        com.bumptech.glide.d.z(
                            resp,
                            adapter,
                            (activity.binding as ActivityAddAssetsToMergeBinding).refresh,
                            R.layout.nodata_layout,
                            0,
                            null,
                            48
                        )
                        // Once d.z has the page, rv's models are walked again: every AssetsBean
                        // whose id is selected is marked checked and passed to setChecked by
                        // index, other models are skipped, and no row is unchecked here.
                        com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rv).models?.forEachIndexed { index, any ->
                            if (any is AssetsBean && activity.selectedAssets.containsKey(any.id)) {
                                //已经选择过了
                                any.checked = true
                                com.bumptech.glide.e.F((activity.binding as ActivityAddAssetsToMergeBinding).rv).setChecked(
                                    index,
                                    true
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // A null p1 throws here, since the cast is to a non-null ApiResult.
                val error = p1 as ApiResult
                if (keyword == activity.topValue) {
                    // 置顶加载失败时继续加载未置顶
                    activity.loadAssets(activity.notTopValue, refresh)
                } else {
                    // Only a failed non-top request reaches the user, through showError and then
                    // d.y with the refresh layout.
                    activity.showError(error.code, error.message)
                    com.bumptech.glide.d.y(
                        error,
                        (activity.binding as ActivityAddAssetsToMergeBinding).refresh
                    )
                }
            }
        }
    }
}
