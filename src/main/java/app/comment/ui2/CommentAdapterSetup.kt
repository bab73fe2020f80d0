/*
 * Sets up a BindingAdapter for the comment list when invoked as a (BindingAdapter, RecyclerView)
 * -> Unit function. For each of CommentBean, NovelResponse and HeadBean, it takes a value from
 * LayoutTypeResolver and stores it under the type's KType in adpt.i when the Java class is an
 * interface, and in adpt.h otherwise. It then assigns a CommentItemBinder to adpt.d, built from
 * the same adapter, the actions and the constructor's recyclerView. Last, it passes a list of view
 * ids with one CommentClickHandler to adpt.n.
 */
package app.comment.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.LayoutTypeResolver
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class CommentAdapterSetup(
    private val actions: CommentActions,
    private val recyclerView: RecyclerView,
    private val topBinding: ItemChapterTop3Binding,
    private val commentPage: MangaCommentPage,
    private val fragment: ReadMangaFragment
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adpt: BindingAdapter, rv: RecyclerView) {
        // interface types are registered in a separate pool from concrete classes
        val m = LayoutTypeResolver.commentFallbackType
        // Modifier.isInterface reads the Java class's modifier bits, so the choice between the two
        // targets is made at runtime for each class.
        val isInterface = Modifier.isInterface(CommentBean::class.java.modifiers)
        val h = adpt.h
        val i = adpt.i
        if (isInterface) i[typeOf<CommentBean>()] = m else h[typeOf<CommentBean>()] = m
        val m2 = LayoutTypeResolver.creationCardAltType
        if (Modifier.isInterface(NovelResponse::class.java.modifiers)) {
            i[typeOf<NovelResponse>()] = m2
        } else {
            h[typeOf<NovelResponse>()] = m2
        }
        val m3 = LayoutTypeResolver.headRatingType
        if (Modifier.isInterface(HeadBean::class.java.modifiers)) {
            i[typeOf<HeadBean>()] = m3
        } else {
            h[typeOf<HeadBean>()] = m3
        }
        // The binder receives the constructor's recyclerView, which it later hands to
        // com.bumptech.glide.e.F while binding the ALL_COMMENT_TOTAL header.
        adpt.d = CommentItemBinder(adpt, actions, recyclerView)
        // All of these ids go to the same CommentClickHandler, but only tv_modify, tvToComment,
        // tvfirstComment, tvLookAllComment and itemRoot have a branch there; clicks on the other
        // ids run nothing.
        val rls = intArrayOf(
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
        )
        adpt.n(rls, CommentClickHandler(topBinding, commentPage, fragment))
    }
}
