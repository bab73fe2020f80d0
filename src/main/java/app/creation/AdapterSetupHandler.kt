/*
 * Configures a BindingAdapter for one of five list screens, chosen by caseIndex. Each branch
 * registers its item types with their layouts, then installs a bind callback, then a click
 * callback on fixed view ids. Each branch casts payload and fragment to the type it needs, so a
 * mismatch throws ClassCastException when the handler is invoked. The RecyclerView argument is
 * cast but not otherwise used. Unit is returned to fit the (Any?, Any?) -> Any? shape.
 */
package app.creation

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.HistoryBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.creative.HistoryChildFragment
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import app.comment.ui.CommentListBinder
import app.comment.ui.CommentItemClickListener
import app.ui.bind.LayoutTypeResolver

/**
 * caseIndex 0 needs an AuditChildFragment, 1 a GalleryChildFragment, 2 a HistoryChildFragment and
 * 3 a MergeChildFragment. Any other value, negative ones included, needs an IpDetailFragment.
 */
class AdapterSetupHandler(
    val payload: Any?,
    val fragment: BaseFragment<*, *>,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val adapter = arg1 as BindingAdapter
                val recyclerView = arg2 as RecyclerView
                // Types are registered before onBind and onClick so that AssetsBean rows are
                // mapped to a layout, which here comes from ItemLayoutResolver(0).
                adapter.addType<AssetsBean>(ItemLayoutResolver(0))
                adapter.onBind(AssetsCardBinder(payload as String))
                adapter.onClick(
                    R.id.root,
                    block = AssetClickHandler(fragment as AuditChildFragment)
                )
                return Unit
            }
            1 -> {
                val adapter = arg1 as BindingAdapter
                val recyclerView = arg2 as RecyclerView
                // Gallery rows mix AssetsBean cards with a HeadBean tip row, so both classes are
                // registered with their own layouts.
                adapter.addType<AssetsBean>(LayoutTypeResolver.cardImgType)
                adapter.addType<HeadBean>(LayoutTypeResolver.delDataTipsType)
                adapter.onBind(
                    MergeCardBinder(
                        payload as Boolean,
                        fragment as GalleryChildFragment
                    )
                )
                adapter.onClick(
                    R.id.root,
                    block = AssetItemClickHandler(fragment as GalleryChildFragment)
                )
                return Unit
            }
            2 -> {
                val adapter = arg1 as BindingAdapter
                val recyclerView = arg2 as RecyclerView
                val actionType = payload as String
                // actionType is read once and shared by the layout resolver and the click handler,
                // so both work from the same value.
                adapter.addType<HistoryBean>(HistoryAdapterSetup(actionType, 0))
                adapter.onBind(HistoryItemBinder(adapter))
                adapter.onClick(
                    R.id.root,
                    block = HistoryItemClickHandler2(
                        actionType,
                        fragment as HistoryChildFragment
                    )
                )
                return Unit
            }
            3 -> {
                val adapter2 = arg1 as BindingAdapter
                val recyclerView = arg2 as RecyclerView
                // These are the same two types as case 1. This branch differs only in its binder,
                // which takes just the Boolean, and in its click handler.
                adapter2.addType<AssetsBean>(LayoutTypeResolver.cardImgType)
                adapter2.addType<HeadBean>(LayoutTypeResolver.delDataTipsType)
                adapter2.onBind(AssetsItemBinder(payload as Boolean))
                adapter2.onClick(
                    R.id.root,
                    block = AssetClickHandler2(fragment as MergeChildFragment)
                )
                return Unit
            }
            else -> {
                val adapter3 = arg1 as BindingAdapter
                val recyclerView2 = arg2 as RecyclerView
                // The set is created fresh on each invocation and handed only to
                // CommentListBinder, so it starts empty for every adapter set up here.
                val set = LinkedHashSet<String>()
                adapter3.addType<HeaderItem>(LayoutTypeResolver.headerIpDetailType)
                adapter3.addType<CommentBean>(LayoutTypeResolver.commentListType)
                adapter3.addType<ReplyCommentBean>(LayoutTypeResolver.replyCommentType)
                adapter3.addType<HeadBean>(LayoutTypeResolver.headStatusType)
                adapter3.onBind(CommentListBinder(payload as String?, set, fragment as IpDetailFragment))
                // All nine ids go to one CommentItemClickListener. Any new clickable child in
                // these rows must be added to this list before its clicks reach that listener.
                adapter3.onClick(
                    R.id.itemRoot, R.id.btn_follow_back, R.id.tv_unfold_reply,
                    R.id.tv_like_count, R.id.tv_reply, R.id.iv_more, R.id.tv_modify,
                    R.id.tvfirstComment, R.id.tvSort,
                    block = CommentItemClickListener(fragment as IpDetailFragment)
                )
                return Unit
            }
        }
    }
}
