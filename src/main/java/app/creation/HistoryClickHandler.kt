/*
 * Handles a click on a history row: it shows a toast with actionType, then acts on the row's
 * HistoryBean according to that type. Type "1" opens IpDetailActivity for the item's id, and type
 * "2" opens the reader for categories 1 to 3. Any unlisted type does nothing beyond the toast.
 */
package app.creation

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import app.ext.ActivityStack
import app.ui.bind.IntentIgnoringCallback
import app.ui.callbacks.ReadNovelLauncher
import app.util.ToastUtils

class HistoryClickHandler(
    val actionType: String?,
) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val holder = arg1 as BindingAdapter.BindingViewHolder
        val position = (arg2 as Number).toInt()
        val item = holder.d() as HistoryBean

        // The toast appears for every click, before actionType is checked, even when no branch
        // acts.
        ToastUtils.show("-- 浏览记录---$actionType")
        when (actionType) {
            "1" -> {
                val id = item.id
                // A null or blank id makes the click do nothing. The top activity must be a
                // FragmentActivity, or the cast throws.
                if (!id.isNullOrBlank()) {
                    val context: Context = ActivityStack.getTopActivity() as FragmentActivity
                    // toFrom is passed as -999 alongside ipSeriesId, and both pairs go to g.K
                    // together with the intent before the activity is started.
                    val pairs = arrayOf(Pair("ipSeriesId", item.id), Pair("toFrom", -999))
                    val intent = Intent(context, IpDetailActivity::class.java)
                    com.bumptech.glide.g.K(intent, *pairs)
                    context.startActivity(intent)
                }
            }
            "2" -> {
                val firstId: Int = item.categoryFirstId
                // Other category ids, such as 0 or 4, are ignored, and a null id reaches the
                // reader as an empty string. The callback returns Unit whenever
                // IntentIgnoringCallback yields null.
                if (firstId == 1 || firstId == 2 || firstId == 3) {
                    ReadNovelLauncher.openReader(
                        NovelResponse(
                            contentId = item.id ?: "",
                            categoryFirstId = item.categoryFirstId,
                        ),
                        { IntentIgnoringCallback.INSTANCE.invoke(it) ?: Unit },
                    )
                }
            }
            "3" -> {
                val item2 = holder.d() as HistoryBean
                holder.c()
            }
            else -> {}
        }
        return Unit
    }
}
