/*
 * Binds one row of a mixed comment list by branching on the runtime type of the value from
 * holder.d(). HeadBean rows pick a sub-layout by headType, CommentBean rows fill a comment item,
 * and NovelResponse rows fill a creation card. Before branching, each row that is not a
 * NovelResponse is marked full-span when the holder uses StaggeredGridLayoutManager params, so
 * cards share columns while headers, comments and footers take the whole width. Each branch gets
 * its typed binding through the private binding() helper and skips its work when that helper
 * returns null.
 */
package app.ui.bind

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.account.AccountManager
import app.image.ImageLoader
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.ItemAllCommentFooterBinding
import com.yq0101.android.databinding.ItemChapterTitleBinding
import com.yq0101.android.databinding.ItemCommentBinding
import com.yq0101.android.databinding.ItemCommentNodataBinding
import com.yq0101.android.databinding.ItemCreationCardBinding
import java.lang.reflect.InvocationTargetException

/**
 * 取得（必要时通过反射 bind 创建）当前ViewHolder的视图绑定，类型不符时返回null
 */
private inline fun <reified B : ViewBinding> BindingAdapter.BindingViewHolder.binding(): B? {
    // A binding already stored in d is reused, so reflection runs only when d is empty; a stored
    // binding of another type makes the as? cast return null instead of binding again.
    val current = d
    if (current != null) {
        return current as? B
    }
    return try {
        // Calls the static bind(View) of B on itemView. A generated binding's bind throws when the
        // layout lacks its views, and reflection wraps that as InvocationTargetException, which
        // the catch turns into null.
        val bound = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B
        // A null result is stored as well, so the next call tries reflection again.
        d = bound
        bound
    } catch (e: InvocationTargetException) {
        null
    }
}

/**
 * 评论项绑定工具类
 *
 * 根据数据类型（HeadBean/CommentBean/NovelResponse）分发渲染逻辑到对应的ViewHolder绑定。
 * 通过setFullSpan设置StaggeredGridLayoutManager的全宽度布局（NovelResponse以外的项占满整行）。
 */
object CommentItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * 通用绑定逻辑
     * @param holder 当前ViewHolder
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.d()

        // 全宽度处理（StaggeredGridLayoutManager）
        val layoutParams = holder.itemView.layoutParams
        // Outside a StaggeredGridLayoutManager the params are of another type and the lambda
        // changes nothing.
        val setFullSpan: (Boolean) -> Unit = {
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = it
            }
        }
        // Example: a NovelResponse passes false and takes one column, while a HeadBean passes true
        // and spans every column. The flag is written on every bind, so a recycled holder never
        // keeps the value from its earlier item.
        setFullSpan(item !is NovelResponse)

        // Items of any other type reach the empty else and their views are not touched.
        when (item) {
            // 处理头部项（HeadBean）
            is HeadBean -> {
                // Head types other than the three handled here leave the row as it was.
                when (item.headType) {
                    // 章节标题
                    HeadType.CHAPTER_TITLE -> {
                        holder.binding<ItemChapterTitleBinding>()?.run {
                            // An empty chapterIndex selects the book-wide title resource; any
                            // other value goes to g.A as the argument of chapter_excellent_review.
                            val title = if (item.chapterIndex.isEmpty()) {
                                com.bumptech.glide.g.z(R.string.all_book_premium_comment)
                            } else {
                                com.bumptech.glide.g.A(R.string.chapter_excellent_review, item.chapterIndex)
                            }
                            tvTitle.text = title

                            // 创作状态图标，仅在无章节序号时显示
                            ivUpdateStatus.visibility = if (item.chapterIndex.isEmpty()) View.VISIBLE else View.GONE
                            // The drawable is set even while the icon is hidden. A creationStatus
                            // of 1 picks ic_under_creation_white, and every other value picks
                            // ic_book_wanjie.
                            ivUpdateStatus.setImageResource(
                                if (item.creationStatus == 1) R.drawable.ic_under_creation_white
                                else R.drawable.ic_book_wanjie
                            )

                            // 加载用户头像
                            ImageLoader.load(ivAvatar, AccountManager.getCurrentUser()?.avatar ?: "", R.drawable.def_head, R.drawable.def_head)
                        }
                    }
                    // 评论数据为空
                    HeadType.NO_COMMENT_DATA -> {
                        // 空数据状态，仅绑定视图
                        holder.binding<ItemCommentNodataBinding>()
                    }
                    // 评论区底部
                    HeadType.ALL_COMMENT_FOOTER -> {
                        holder.binding<ItemAllCommentFooterBinding>()?.let {
                            // totalCount is a string and is passed unchanged as the argument of
                            // look_allcomment_total.
                            val text = com.bumptech.glide.g.A(R.string.look_allcomment_total, item.totalCount)
                            val footerSpan = SpannableStringBuilder(text)
                            // The underline runs from 0 to the full length.
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing over text inserted at
                            // either end.
                            footerSpan.setSpan(UnderlineSpan(), 0, footerSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The builder is copied into an immutable SpannableString before it
                            // reaches the view.
                            val spannableText = SpannableString(footerSpan)
                            it.footerText.run {
                                setText(spannableText)
                                // Only the exact string "0" hides the footer, so a value such as
                                // "00" still shows it.
                                visibility = if (item.totalCount == "0") View.GONE else View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            // 处理评论项（CommentBean）
            is CommentBean -> {
                holder.binding<ItemCommentBinding>()?.run {
                    // Every field is rewritten on each bind, so a recycled row keeps no text or
                    // like state from an earlier comment.
                    ImageLoader.load(ivAvatar, item.userAvatar, R.drawable.def_head, R.drawable.def_head)
                    tvUsername.text = item.userName
                    tvCommentContent.text = item.content
                    tvTime.text = item.createTimeFormat
                    tvLikeCount.run {
                        text = item.likeCountStr
                        isSelected = item.isLiked // 点赞状态
                    }

                    // 处理章节标识
                    val chapterIndex = item.chapterIndex
                    val chapterTextView = tvChapter
                    // Both null and empty hide the tag. A value such as "3" goes to g.A with
                    // comment_chapter_index and makes the tag visible.
                    if (chapterIndex != null && chapterIndex.isNotEmpty()) {
                        chapterTextView.text = com.bumptech.glide.g.A(R.string.comment_chapter_index, item.chapterIndex)
                        chapterTextView.visibility = View.VISIBLE
                    } else {
                        chapterTextView.visibility = View.GONE
                    }
                    // The background is cleared for every comment, whether the tag is shown or
                    // hidden.
                    tvChapter.setBackgroundColor(Color.TRANSPARENT)

                    // 隐藏回复和更多按钮
                    arrayOf(tvReply, ivMore).forEach { it.visibility = View.GONE }
                }
            }
            // 处理作品卡片项（NovelResponse）
            is NovelResponse -> {
                holder.binding<ItemCreationCardBinding>()?.run {
                    title.text = item.title

                    // 评分
                    tvRating.run {
                        // A null rating becomes an empty argument. The text is set even when the
                        // view ends up hidden.
                        text = com.bumptech.glide.g.A(R.string.rating, item.rating ?: "")
                        visibility =
                            if (item.ratingActive == true)
                                View.VISIBLE
                            else
                                View.GONE
                    }

                    // 分类
                    tvTowType.run {
                        text = item.categorySecondaryName
                        // A null or empty secondary category hides the view but still sets its
                        // text.
                        visibility = if (item.categorySecondaryName != null && item.categorySecondaryName!!.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    // 创作类别
                    tvType.text = item.categoryFirstName

                    // 浏览量
                    tvPopularity.run {
                        // Only a non-null popularity above zero shows the view; for example, 0 and
                        // null both hide it.
                        visibility = if (item.popularity != null && item.popularity!! > 0) View.VISIBLE else View.GONE
                        text = item.popularityStr
                        // A null isPopularityHig counts as false.
                        isEnabled = item.isPopularityHig ?: false
                    }

                    // 状态
                    val statusText = item.creationStatusName
                    tvStatus.run {
                        text = statusText
                        com.bumptech.glide.f_2.z(item.creationStatus, this)
                    }

                    tvName.text = item.authorName

                    // 标签
                    tvTag.text = item.tags?.joinToString("  ") { it.name ?: "" } ?: ""

                    // 封面和头像加载
                    ImageLoader.load(imgCover, item.imgSmallUrl ?: item.imgUrl, R.drawable.pic_def, R.drawable.pic_def)
                    ImageLoader.load(ivAvatar, item.authorAvatar, R.drawable.def_head, R.drawable.def_head)

                    // 设置作者名和头像的点击事件
                    item.authorId?.let {
                        // Both author views are wired only when authorId is non-null; with a null
                        // id this bind adds no click wiring.
                        com.bumptech.glide.f_2.e(tvName, ActivityLinkClickListener(it))
                        com.bumptech.glide.f_2.e(ivAvatar, ActivityLinkClickHandler(it))
                    }
                }
            }
            else -> {

            }
        }
    }
}
