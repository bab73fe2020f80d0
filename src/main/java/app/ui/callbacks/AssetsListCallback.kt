/*
 * Handles one page of asset results for the edit screen; the query tells pinned results from
 * unpinned ones. A pinned page fills rvTop, restores its selection and then requests the unpinned
 * list with the same page and refresh flag, so the two lists load in sequence. An unpinned page is
 * handed on together with rv and the refresh layout, and its selection is restored afterwards.
 */
package app.ui.callbacks

import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import functions.UnaryCallback

internal class AssetsListCallback(
    private val refresh: Boolean,
    private val query: String,
    private val activity: CreationEditAssetsActivity,
    private val page: Int):
    UnaryCallback {
    override fun invoke(arg: Any?) {
        // A null response does nothing and leaves both lists as they were.
        val data = arg as ApiPagerResponse<*>?
        if (data != null) {
            data.refresh = refresh
            val isToped = query == activity.topFlag
            if (isToped){
                com.bumptech.glide.e.F(activity.binding.rvTop).u(data.records)
                activity.restoreSelection(true)
                activity.loadAssets(page, activity.unpinnedFlag, refresh)
            }else{
                // The no-data case needs both lists to be empty. For example, an empty page while
                // rvTop holds two models passes null instead of the activity.
                val isNoData = com.bumptech.glide.e.F(activity.binding.rvTop).models?.isEmpty() == true && data.records.isEmpty()
                com.bumptech.glide.d.z(
                    data, com.bumptech.glide.e.F(activity.binding.rv), activity.binding.refresh,
                    R.layout.nodata_layout,
                    0,
                    if(isNoData) activity else null,
                    16)
                activity.restoreSelection(false)
            }
        }
    }
}
