/*
 * Binds one comment-list row, choosing what to fill from the bound item's runtime type and, for a
 * HeadBean, from its headType. HeadBean rows cover a rating block passed to
 * AnimationHelper.applyToBinding along with the shared CommentActions, a total row with an
 * underlined tvLookAllComment label, a chapter title with the current user's avatar, and a no-data
 * row. CommentBean rows get avatar, name, text, time, like count and an optional chapter label.
 * Each view binding comes from getBindingOrNull, and ?.let skips the row when that yields null.
 * When adapter.s is true, com.bumptech.glide.e.g is called on the row's root first.
 */
package app.comment.ui2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.ui.anim.AnimationHelper
import app.image.load
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.databinding.ItemAllCommentTotalBinding
import com.yq0101.android.databinding.ItemChapterTitleBinding
import com.yq0101.android.databinding.ItemCommentBinding
import com.yq0101.android.databinding.ItemCommentNodataBinding
import com.yq0101.android.databinding.ItemRatingBinding

class CommentItemBinder(
    private val adapter: BindingAdapter,
    private val actions: CommentActions,
    private val recyclerView: RecyclerView
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        val item = holder.d<Any>()

        // An item that is neither a HeadBean nor a CommentBean, or a HeadBean whose headType has
        // no branch, binds nothing.
        when (item) {
            is HeadBean -> {
                when (item.headType) {
                    HeadType.RATING -> {
                        val rb = holder.getBindingOrNull<ItemRatingBinding>()
                        rb?.let {
                            // The rating, chapter-title and comment branches all make this
                            // adapter.s check before com.bumptech.glide.e.g; the total row has no
                            // such call.
                            if (adapter.s) {
                                com.bumptech.glide.e.g(false, false, rb.root)
                            }

                            AnimationHelper.applyToBinding(
                                rb, false,
                                item, actions, false
                            )
                        }
                    }

                    HeadType.ALL_COMMENT_TOTAL -> {
                        val itemBinding = holder.getBindingOrNull<ItemAllCommentTotalBinding>()
                        itemBinding?.let {
                            val lookAllComment =
                                com.bumptech.glide.g.A(
                                    R.string.look_allcomment_total,
                                    item.totalCount
                                )
                            // The value returned for look_allcomment_total and totalCount is
                            // copied into a SpannableStringBuilder so that one UnderlineSpan can
                            // cover it from index 0 to its full length; SPAN_EXCLUSIVE_EXCLUSIVE
                            // keeps the span from spreading over text inserted at either end.
                            val s = SpannableStringBuilder(lookAllComment)
                            s.setSpan(
                                UnderlineSpan(), 0, s.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            itemBinding.tvLookAllComment.text = SpannableString(s)

                            // upWard is a nullable Boolean; the null check together with == true
                            // admits only true, so null and false leave tvGoRead as it comes from
                            // the layout. totalCount is compared as a string, so only the exact
                            // text "0" hides the label, while "00" would still show it.
                            if (item.upWard != null && item.upWard == true) {
                                itemBinding.tvLookAllComment.visibility = if (
                                    item.totalCount != "0"
                                ) View.VISIBLE else View.GONE

                                // Setting border colour, width and radius to zero removes
                                // tvGoRead's frame, and the swipe-up icon goes into the top slot,
                                // because the argument order of
                                // setCompoundDrawablesRelativeWithIntrinsicBounds is start, top,
                                // end, bottom.
                                itemBinding.tvGoRead.setBorderColor(0)
                                itemBinding.tvGoRead.setBorderWidth(0)
                                itemBinding.tvGoRead.setRadius(0)
                                itemBinding.tvGoRead.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, R.drawable.ic_swipe_up, 0, 0
                                )

                                itemBinding.tvGoRead.text =
                                    com.bumptech.glide.g.z(R.string.up_next)
                            }
                            val bindingAdapter = com.bumptech.glide.e.F(recyclerView)
                            // This runs on every bind after the upWard branch, so it sets
                            // tvLookAllComment's final visibility: GONE when bindingAdapter.k() is
                            // empty or its first element is a HeadBean, VISIBLE otherwise.
                            itemBinding.tvLookAllComment.visibility =
                                if (bindingAdapter.k()
                                        .isEmpty() || bindingAdapter.k()[0] is HeadBean
                                ) View.GONE else View.VISIBLE
                        }
                    }

                    HeadType.CHAPTER_TITLE -> {
                        val itemBinding = holder.getBindingOrNull<ItemChapterTitleBinding>()
                        itemBinding?.let {
                            if (adapter.s) {
                                com.bumptech.glide.e.g(false, false, itemBinding.root)
                            }

                            // With a non-empty chapterIndex such as "3", the title uses
                            // chapter_excellent_review with that value; null or empty falls back
                            // to all_book_premium_comment.
                            if (item.chapterIndex != null && item.chapterIndex.isNotEmpty()) {
                                itemBinding.tvTitle.text = com.bumptech.glide.g.A(
                                    R.string.chapter_excellent_review,
                                    item.chapterIndex
                                )
                            } else {
                                itemBinding.tvTitle.text =
                                    com.bumptech.glide.g.z(R.string.all_book_premium_comment)
                            }

                            // When getCurrentUser() is null or its avatar is null, the elvis
                            // operator passes an empty string instead; def_head is given for both
                            // drawable arguments.
                            itemBinding.ivAvatar.load(
                                AccountManager.getCurrentUser()?.avatar ?: "",
                                R.drawable.def_head,
                                R.drawable.def_head
                            )
                        }
                    }

                    HeadType.NO_COMMENT_DATA -> {
                        // only caches the view binding; this layout shows no data
                        holder.getBindingOrNull<ItemCommentNodataBinding>()
                    }

                    else -> {}
                }
            }

            is CommentBean -> {
                val itemBinding = holder.getBindingOrNull<ItemCommentBinding>()
                itemBinding?.let {
                    if (adapter.s) {
                        com.bumptech.glide.e.g(false, false, it.itemRoot)
                    }

                    itemBinding.ivAvatar.load(
                        item.userAvatar,
                        R.drawable.def_head,
                        R.drawable.def_head
                    )
                    itemBinding.tvUsername.text = item.userName
                    itemBinding.tvCommentContent.text = item.content
                    itemBinding.tvTime.text = item.createTimeFormat
                    itemBinding.tvLikeCount.text = item.likeCountStr
                    // Holders are recycled, so the like state is written on every bind rather than
                    // only when true, so that a row never keeps an earlier comment's selection.
                    itemBinding.tvLikeCount.isSelected = item.isLiked

                    if (item.chapterIndex != null && item.chapterIndex.isNotEmpty()) {
                        itemBinding.tvChapter.visibility = View.VISIBLE
                        itemBinding.tvChapter.text =
                            com.bumptech.glide.g.A(R.string.comment_chapter_index, item.chapterIndex)
                    } else {
                        // Without this GONE branch, a recycled row that earlier showed a chapter
                        // label would keep showing it for a comment with no chapterIndex.
                        itemBinding.tvChapter.visibility = View.GONE
                    }

                    // These four settings apply to every comment row whatever the item holds:
                    // reply and more are hidden, the chapter label's background is cleared and the
                    // username is disabled.
                    itemBinding.tvReply.visibility = View.GONE
                    itemBinding.tvChapter.setBackgroundColor(0)
                    itemBinding.ivMore.visibility = View.GONE
                    itemBinding.tvUsername.setEnabled(false)
                }
            }

            else -> {
            }
        }
    }

}
