/*
 * Configures a BRV BindingAdapter for the comment list when invoked with the adapter and its
 * RecyclerView. It registers four model classes against layout types from LayoutTypeResolver and
 * attaches a CommentListBinder built from the constructor values. It then registers nine view ids
 * together with a CommentListClickHandler for the activity.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.callback.BinaryCallback
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.activity.CommentListActivity

/**
 * CommentListActivity 的 BRV adapter 配置：注册条目类型，设置绑定与点击回调。
 */
internal class CommentListAdapterSetup(
    private val listener: CommentListHandler,
    private val isAuthor: Boolean,
    private val isSortedByHot: Boolean,
    private val sortKey: String,
    private val activity: CommentListActivity
) : BinaryCallback {

    override fun invoke(first: Any?, second: Any?) {
        // Argument order matters: first must be the BindingAdapter and second the RecyclerView, or
        // the casts throw.
        val adapter = first as BindingAdapter
        val recyclerView = second as RecyclerView

        // 每次 setup 新建集合，交给绑定回调使用
        val mRecommendTopicList: LinkedHashSet<String> = LinkedHashSet()

        // addType is keyed by model class, so only HeaderItem, CommentBean, ReplyCommentBean and
        // HeadBean get a layout type from this setup.
        run {
            adapter.addType<HeaderItem>(LayoutTypeResolver.headerIpDetailType)
            adapter.addType<CommentBean>(LayoutTypeResolver.commentListType)
            adapter.addType<ReplyCommentBean>(LayoutTypeResolver.replyCommentType)
            adapter.addType<HeadBean>(LayoutTypeResolver.headStatusType)
        }
        // Constructor values are renamed on the way in: isAuthor becomes hideChapterIndex,
        // isSortedByHot becomes chapterEnabled and sortKey becomes highlightId. They are passed
        // alongside the empty set created above.
        adapter.d = CommentListBinder(
            host = listener,
            hideChapterIndex = isAuthor,
            chapterEnabled = isSortedByHot,
            highlightId = sortKey,
            highlightedIds = mRecommendTopicList
        )
        // The click handler is built from the activity alone, so it gets no reference to the
        // adapter, the binder or the constructor flags.
        adapter.n(
            intArrayOf(
                R.id.itemRoot,
                R.id.btn_follow_back,
                R.id.tv_unfold_reply,
                R.id.tv_like_count,
                R.id.tv_reply,
                R.id.iv_more,
                R.id.tv_modify,
                R.id.tvfirstComment,
                R.id.tvSort
            ),
            CommentListClickHandler(activity)
        )
    }
}
