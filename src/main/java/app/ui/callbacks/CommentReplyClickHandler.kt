/*
 * Handles a click on a comment row by taking the bound MsgCommBean and its position from the view
 * holder and then branching on the id of the clicked view.
 */
package app.ui.callbacks

import app.callback.BinaryCallback
import app.lang.UnitValue
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.ui.activity.CommentReplyActivity
import com.yq0101.android.ui.popup.ConfirmBottomPop

class CommentReplyClickHandler(val activity: CommentReplyActivity) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val holder = p1 as BindingAdapter.BindingViewHolder
        // p2 must be a Number, or the cast throws.
        val clickViewId = (p2 as Number).toInt()
        // holder.d() must give a MsgCommBean, or the cast throws before any branch runs.
        val item = holder.d() as MsgCommBean
        val position = holder.layoutPosition
        // Only the delete button reacts here; the other clicks are consumed without action.
        when (clickViewId) {
            R.id.tvReply -> {
            }
            R.id.root -> {
            }
            R.id.ivDel -> {
                // The confirmation popup is shown on the activity.
                ConfirmBottomPop(activity, "确定要删除此评论吗？", EmptyViewHandler).show()
            }
            R.id.ivLike -> {
            }
        }
        return UnitValue
    }
}
