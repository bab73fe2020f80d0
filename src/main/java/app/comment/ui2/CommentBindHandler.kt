/*
 * Binds each comment list row to its data when the adapter hands over a view holder. The item's
 * type decides the layout. A HeadBean is bound by its headType into the total-count footer, the
 * chapter title header, the rating card or the empty placeholder, and a CommentBean fills a single
 * comment row. nightMode is passed to the row root only when adapter.s is true, and the
 * constructor's listener reaches only the rating card.
 */
package app.comment.ui2

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager
import app.callback.UnaryCallback
import app.ext.JsonUtils
import app.image.ImageLoader
import app.ui.anim.AnimationHelper
import app.util.ToastUtils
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

class CommentBindHandler(
    val adapter: BindingAdapter,
    val nightMode: Boolean,
    val listener: ReadChapterCallback,
    val recyclerView: RecyclerView
) : UnaryCallback {
    /**
     * Expects a BindingAdapter.BindingViewHolder, and any other argument fails the cast before
     * binding starts. Items that are neither HeadBean nor CommentBean leave the row untouched.
     */
    override fun invoke(obj: Any?) {
        val holder = obj as BindingAdapter.BindingViewHolder
        val item = holder.d<Any>()
        when (item) {
            is HeadBean -> {
                when (item.headType) {
                    HeadType.ALL_COMMENT_TOTAL -> {
                        val binding = holder.getBindingOrNull<ItemAllCommentTotalBinding>()
                        // A null binding skips this row's setup entirely, and the same guard is
                        // used in every branch below.
                        if (binding != null) {
                            val s1 = com.bumptech.glide.g.A(R.string.look_allcomment_total, item.totalCount)
                            val ssb = SpannableStringBuilder(s1)
                            // The underline runs from index 0 to the full length, so it covers the
                            // whole text whatever total is put into it.
                            ssb.setSpan(UnderlineSpan(), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val ss = SpannableString(ssb)
                            binding.tvLookAllComment.text = ss
                            // The explicit true check treats a null upWard the same as false,
                            // which leaves tvGoRead with its layout defaults.
                            if (item.upWard != null && item.upWard == true) {
                                binding.tvLookAllComment.visibility =
                                    if (item.totalCount == "0") View.GONE else View.VISIBLE
                                // Turns the go-read control into a borderless, square-cornered
                                // prompt with the ic_swipe_up icon on top and the up_next label.
                                binding.tvGoRead.setBorderColor(Color.TRANSPARENT)
                                binding.tvGoRead.setBorderWidth(0)
                                binding.tvGoRead.setRadius(0)
                                binding.tvGoRead.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, R.drawable.ic_swipe_up, 0, 0
                                )
                                binding.tvGoRead.text = com.bumptech.glide.g.z(R.string.up_next)
                            }
                            val adapter = com.bumptech.glide.e.F(recyclerView)
                            // This runs after the upWard block for every row, so its result is the
                            // link's final visibility.
                            binding.tvLookAllComment.visibility =
                                if (adapter.k().isEmpty() || adapter.k().get(0) is HeadBean)
                                    View.GONE
                                else
                                    View.VISIBLE
                        }
                    }

                    HeadType.CHAPTER_TITLE -> {
                        val binding3 = holder.getBindingOrNull<ItemChapterTitleBinding>()
                        if (binding3 != null) {
                            ToastUtils.log("---headBean---HeadType.CHAPTER_TITLE--" + JsonUtils.toJson2(item))
                            if (adapter.s) {
                                com.bumptech.glide.e.g(nightMode, false, binding3.root)
                            }
                            val index = item.chapterIndex
                            // A null or empty chapterIndex gives the book-wide
                            // all_book_premium_comment title; any other value, such as "12", is
                            // passed with chapter_excellent_review.
                            val title =
                                if (index == null || index.isEmpty()) com.bumptech.glide.g.z(R.string.all_book_premium_comment) else com.bumptech.glide.g.A(
                                    R.string.chapter_excellent_review,
                                    index
                                )
                            binding3.tvTitle.text = title
                            // Shows the current account's avatar rather than one from the item;
                            // def_head is passed for both drawable arguments.
                            ImageLoader.load(
                                binding3.ivAvatar,
                                AccountManager.getCurrentUser()?.avatar ?: "",
                                R.drawable.def_head,
                                R.drawable.def_head
                            )
                        }
                    }

                    HeadType.RATING -> {
                        val binding22 = holder.getBindingOrNull<ItemRatingBinding>()
                        if (binding22 != null) {
                            if (adapter.s) {
                                val view2 = binding22.root
                                com.bumptech.glide.e.g(nightMode, false, view2)
                                ToastUtils.log("---applyNightModeToAllViews---")
                            }
                            // All rating card content is handed to AnimationHelper.bindRating
                            // along with the item, the listener and nightMode.
                            AnimationHelper.bindRating(binding22, false, item, listener, nightMode)
                        }
                    }

                    HeadType.NO_COMMENT_DATA -> {
                        // The empty-state row has no data to bind, so only its binding is fetched.
                        holder.getBindingOrNull<ItemCommentNodataBinding>()
                    }

                    else -> {
                    }
                }
            }


            is CommentBean -> {
                val binding4 = holder.getBindingOrNull<ItemCommentBinding>()
                if (binding4 != null) {
                    if (adapter.s) {
                        val view3 = binding4.itemRoot
                        com.bumptech.glide.e.g(nightMode, false, view3)
                    }

                    // Unlike the chapter header, a comment row loads the commenter's own avatar
                    // from userAvatar.
                    ImageLoader.load(
                        binding4.ivAvatar,
                        item.userAvatar,
                        R.drawable.def_head,
                        R.drawable.def_head
                    )
                    val name = item.userName
                    binding4.tvUsername.text = name

                    binding4.tvCommentContent.text = item.content
                    binding4.tvTime.text = item.createTimeFormat
                    val likeCount = item.likeCountStr
                    val tvLikeCount2 = binding4.tvLikeCount
                    tvLikeCount2.text = likeCount
                    // The like counter's selected state is set from isLiked on every bind, so a
                    // recycled row never keeps the previous comment's state.
                    binding4.tvLikeCount.isSelected = item.isLiked
                    val chapterIndex = item.chapterIndex
                    // The chapter label shows only for a non-empty chapterIndex. Otherwise it is
                    // hidden, so a recycled row does not show a stale chapter.
                    if (chapterIndex != null && chapterIndex.length > 0) {
                        binding4.tvChapter.text = com.bumptech.glide.g.A(
                            R.string.comment_chapter_index,
                            item.chapterIndex
                        )
                        binding4.tvChapter.visibility = View.VISIBLE
                    } else {
                        binding4.tvChapter.visibility = View.GONE
                    }
                    // These are reset on every bind: a transparent chapter background, hidden
                    // reply and more controls, and a disabled username, so this list never shows
                    // the reply or more actions.
                    binding4.tvChapter.setBackgroundColor(0)
                    binding4.tvReply.visibility = View.GONE

                    binding4.ivMore.visibility = View.GONE

                    binding4.tvUsername.isEnabled = false
                }
            }

            else -> { /* noop */
            }
        }
    }
}
