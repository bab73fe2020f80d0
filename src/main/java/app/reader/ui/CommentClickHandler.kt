/*
 * Child-click callback for comment rows: it reads the clicked view id and the row's model, and
 * acts only when the model is a CommentBean and the top activity is a BaseActivity.
 */
package app.reader.ui

import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.NovelResponse
import app.ext.ActivityStack

class CommentClickHandler(
    private val data: MutableLiveData<NovelResponse>
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val holder = p1 as BindingAdapter.BindingViewHolder
        val keyV2 = (p2 as Number).toInt()
        val model = holder.d()
        if (model is CommentBean) {
            holder.layoutPosition
            when (keyV2) {
                // A tap on the row calls openContent with the novel's contentId and
                // categoryFirstId and the fixed value 60; a null novel turns each id into the
                // string "null".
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

                // Avatar and name taps pass the commenter's userId to l0, with null replaced by an
                // empty string.
                R.id.tv_username, R.id.iv_avatar -> {
                    (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { activity ->
                        com.bumptech.glide.e.l0(activity, model.userId ?: "")
                    }
                }
            }
        }
        return Unit
    }
}
