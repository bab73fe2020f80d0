/*
 * Handles a click on a browsing-history row by the action code it was built with, after a toast
 * that names that code. Action "1" opens IpDetailActivity for the row's series, "2" opens the
 * reader for categories 1 to 3, and "3" calls c() on the holder. A null or any other code only
 * shows the toast.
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
import util.ToastUtils

class HistoryItemClickHandler(val action: String?) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.d() as HistoryBean
        ToastUtils.show("-- 浏览记录---${action}")
        when (action) {
            "1" ->
                if (!model.id.isNullOrBlank()) {
                    // The top activity must be a FragmentActivity or this cast throws. A null or
                    // blank id opens nothing.
                    val context: Context = ActivityStack.getTopActivity() as FragmentActivity
                    val pairs = arrayOf<Pair<String, Any?>>("ipSeriesId" to model.id, "toFrom" to -999)
                    val intent = Intent(context, IpDetailActivity::class.java)
                    com.bumptech.glide.g.K(intent, *pairs)
                    context.startActivity(intent)
                }

            "2" -> {

                // Categories other than 1, 2 and 3 fall through without opening anything.
                when (model.categoryFirstId) {
                    1,
                    2,
                    3 -> {
                        // A null id becomes an empty content id.
                        ReadNovelLauncher.openReader(
                            NovelResponse(contentId = model.id ?: "",
                                categoryFirstId = model.categoryFirstId)
                        ) { IntentIgnoringCallback.INSTANCE.invoke(it) ?: Unit }
                    }
                }

            }

            "3" -> {
                holder.d() as HistoryBean
                holder.c()
            }
        }
    }

}
