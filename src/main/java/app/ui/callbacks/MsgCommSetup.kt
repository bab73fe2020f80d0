/*
 * Configures the notification list adapter for one of three tabs chosen by kind: 0 gives comment
 * rows with MsgCommClickListener, 1 gives follow rows with MsgCommClickListener2, and any other
 * value gives like rows with MsgCommClickHandler. Each branch registers MsgCommBean with its own
 * ItemTypes layout, assigns its binder object and lists the view ids its handler reacts to.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.ui.activity.MsgCommListActivity
import app.ui.bind.MsgCommentBinder
import app.ui.bind.FollowBinder
import app.ui.bind.LikeCollectionBinder
import app.ui.bind.ItemTypes

class MsgCommSetup(val activity: MsgCommListActivity, val kind: Int) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, view: RecyclerView) {
        when(kind){
            0 ->{
                adapter.addType<MsgCommBean>(ItemTypes.commentMsg)
                adapter.d = MsgCommentBinder
                adapter.n(intArrayOf(R.id.root,R.id.ivDel,R.id.tvReply,R.id.ivLike ), MsgCommClickListener(activity))
            }
            1->{
                adapter.addType<MsgCommBean>(ItemTypes.followMsg)
                adapter.d = FollowBinder
                adapter.n(intArrayOf(R.id.itemRoot,R.id.btn_follow_back ), MsgCommClickListener2(activity))
            }
            else ->{
                adapter.addType<MsgCommBean>(ItemTypes.likeMsg)
                adapter.d = LikeCollectionBinder
                adapter.n(intArrayOf(R.id.root,R.id.iv_avatar,R.id.tv_username ,R.id.ivDel), MsgCommClickHandler(activity))
            }
        }

    }
}
