/*
 * Handles a click on a history row by switching on the type string the handler was built with. "1"
 * opens IpDetailActivity for the row's id. "2" opens the reader for first categories 1 to 3. "3"
 * builds StartAssetsThumbnailParams from the fragment's view model, list contents and user id, and
 * passes them to Logger.start. Any other type, including null, only shows the toast.
 */
package app.creation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.callback.BinaryCallback
import app.ext.ActivityStack
import app.lang.UnitValue
import navigation.Logger
import app.text.StringUtils
import app.ui.bind.IntentIgnoringCallback
import app.ui.callbacks.ReadNovelLauncher
import app.ui.callbacks.StartAssetsThumbnailParams
import app.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R.string
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.ReadActitiy
import com.yq0101.android.ui.fragment.creative.HistoryChildFragment

class HistoryItemClickHandler2(val type: String?, val fragment: HistoryChildFragment) :
    BinaryCallback {
    override fun invoke(viewHolder: Any?, unused: Any?): Any {
        val bindingViewHolder = viewHolder as BindingAdapter.BindingViewHolder

        // 获取当前条目数据
        val data = bindingViewHolder.d() as HistoryBean
        // The toast is shown on every click, before the type is checked.
        ToastUtils.show("-- 浏览记录---" + this.type)

        when (type) {
            // IP系列
            "1" -> {
                val id = data.id
                // A null or blank id opens nothing.
                if (id != null && !StringUtils.isBlank(id)) {
                    // The top activity must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    val topActivity = ActivityStack.getTopActivity() as FragmentActivity
                    val context: Context = topActivity
                    val ipSeriesId = data.id
                    context.startActivity(
                        Intent(context, IpDetailActivity::class.java).apply {
                            // Adds ipSeriesId and a toFrom value of -999 to the intent through
                            // g.K.
                            com.bumptech.glide.g.K(
                                this,
                                *arrayOf(Pair("ipSeriesId", ipSeriesId), Pair("toFrom", -999))
                            )
                        }
                    )
                }
            }

            // 文章
            "2" -> {
                // Rows of any other first category are ignored, and a null id becomes an empty
                // contentId.
                if (data.categoryFirstId == 1 || data.categoryFirstId == 2 || data.categoryFirstId == 3) {
                    val Bean = NovelResponse(contentId = data.id ?: "", categoryFirstId = data.categoryFirstId)
                    // When the callback returns null, Unit is returned in its place.
                    ReadNovelLauncher.openReader(Bean) { IntentIgnoringCallback.INSTANCE.invoke(it) ?: Unit }
                }
            }

            // 资产详情
            "3" -> {
                val item = bindingViewHolder.d() as HistoryBean
                bindingViewHolder.c()
                val id = item.id ?: ""
                // The view model's authorId, authorInfo and authorDetail go into cursorId,
                // cursorSort and cursorIsTop respectively.
                val authorId = (fragment.viewModel as CreativeSpaceViewModel).authorId
                val authorInfo = (fragment.viewModel as CreativeSpaceViewModel).authorInfo
                val authorDetail = (fragment.viewModel as CreativeSpaceViewModel).authorDetail
                val curList = com.bumptech.glide.e.F((fragment.binding as IncludeRecyclerviewBinding).recyclerView).q
                val uid = fragment.userId

                // models gets a new ArrayList copy of q, or null when q is null.
                val p = StartAssetsThumbnailParams(
                    id = id,
                    fromTo = "HistoryChildFragment",
                    cursorId = authorId,
                    cursorSort = authorInfo,
                    cursorIsTop = authorDetail,
                    models = curList?.let { ArrayList(it) } as ArrayList<Map<String, Any?>>?,
                    userId = uid,
                    title = com.bumptech.glide.g.z(string.detail),
                    entityType = item.entityType.toString()
                )
                Logger.start(p)
            }
        }
        return UnitValue.INSTANCE
    }
}
