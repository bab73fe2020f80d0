/*
 * Click callback that CommentBinder attaches to the HeadBean row's root: it switches on the
 * clicked View's id and, when the top activity is a BaseActivity, acts on the novel held in the
 * LiveData.
 */
package app.reader.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.NovelResponse
import app.ext.ActivityStack

class CommentItemClickHandler(
    private val holder: BindingAdapter.BindingViewHolder,
    private val data: MutableLiveData<NovelResponse>
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val view = p1 as View
        val id = view.id
        holder.layoutPosition
        when (id) {
            // Row taps call openContent exactly as CommentClickHandler does, so header and comment
            // rows open the same content.
            R.id.itemRoot, R.id.root -> {
                (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { activity ->
                    BaseActivity.openContent(
                        activity,
                        data.value?.contentId.toString(),
                        data.value?.categoryFirstId.toString(),
                        null,
                        null,
                        null,
                        60
                    )
                }
            }

            // Avatar and name ids pass an empty string to l0, since this handler holds no comment
            // model.
            R.id.tv_username, R.id.iv_avatar -> {
                (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { activity ->
                    com.bumptech.glide.e.l0(activity, "")
                }
            }
        }
        return Unit
    }
}
