/*
 * Configures the comment list adapter when invoked with it and its RecyclerView. It first maps
 * CommentBean, NovelResponse and HeadBean to layout types from LayoutTypeResolver. It then
 * installs a CommentBindHandler for row binding and a RatingClickHandler for ten clickable view
 * ids. Each handler gets the reader state captured in this constructor.
 */
package app.comment.ui2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.callback.BinaryCallback
import app.ui.bind.LayoutTypeResolver
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.fragment.read.ReadFragment
import java.lang.reflect.Modifier

class CommentListSetup(
    val nightMode: Boolean,
    val listener: ReadChapterCallback,
    val recyclerView: RecyclerView,
    val novelResponse: NovelResponse?,
    val readFragment: ReadFragment,
    val bookChapter: BookChapterBean,
    val index: Int,
    val total: Int
) : BinaryCallback {
    override fun invoke(obj: Any?, obj2: Any?) {
        val bindingAdapter = obj as BindingAdapter
        val view = obj2 as RecyclerView

        // Each type goes into i when its class is an interface and into h otherwise; the choice is
        // made at runtime from the class modifiers.
        run {
            val fallbackType = LayoutTypeResolver.commentFallbackType
            if (Modifier.isInterface(CommentBean::class.java.modifiers))
                bindingAdapter.i.put(CommentBean::class, fallbackType)
            else
                bindingAdapter.h.put(CommentBean::class, fallbackType)
        }

        run {
            val fallbackType = LayoutTypeResolver.creationCardAltType
            if (Modifier.isInterface(NovelResponse::class.java.modifiers))
                bindingAdapter.i.put(NovelResponse::class, fallbackType)
            else
                bindingAdapter.h.put(NovelResponse::class, fallbackType)
        }

        run {
            val fallbackType = LayoutTypeResolver.headRatingType
            if (Modifier.isInterface(HeadBean::class.java.modifiers))
                bindingAdapter.i.put(HeadBean::class, fallbackType)
            else
                bindingAdapter.h.put(HeadBean::class, fallbackType)
        }


        // The bind handler gets the constructor's recyclerView and nightMode, so the rows use the
        // night-mode value fixed at setup time.
        bindingAdapter.d = CommentBindHandler(bindingAdapter, nightMode, listener, recyclerView)

        // 设置点击事件
        val viewIds = listOf(
            R.id.tvToComment,
            R.id.tvLookAllComment,
            R.id.tvfirstComment,
            R.id.tv_no_rating,
            R.id.itemRoot,
            R.id.btn_follow_back,
            R.id.tv_like_count,
            R.id.tv_reply,
            R.id.iv_more,
            R.id.tv_modify
        ).toIntArray()

        // One RatingClickHandler serves all listed ids and branches on the clicked id. Ids it has
        // no branch for, such as tv_like_count or iv_more, do nothing.
        bindingAdapter.n(viewIds, RatingClickHandler(novelResponse, readFragment, bookChapter, index, total))
    }
}
