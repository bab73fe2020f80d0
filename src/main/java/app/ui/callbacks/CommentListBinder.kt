/*
 * Binds each row of a comment list, choosing by the model's runtime type between a header, a
 * rating, total or empty block, a top-level comment and a reply. For comments and replies it fills
 * the text, avatar and like state, shows either a chapter label or an inline "reply to" link, and
 * wires avatar and name taps to handlers built from the item. A row whose id equals highlightId
 * flashes its background twice, once per id. The caller-owned highlightedIds set records which ids
 * have flashed, so rebinding the same row after scrolling does not replay it. The comment and
 * reply branches write each optional view in both of its states, because holders are recycled
 * across items.
 */
package app.ui.callbacks

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.bumptech.glide.ClickUtils
import com.bumptech.glide.ResourceUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.databinding.FragmentIpDetailHeaderBinding
import com.yq0101.android.databinding.ItemCommentBinding
import com.yq0101.android.databinding.ItemCommentListTotalBinding
import com.yq0101.android.databinding.ItemCommentNodataBinding
import com.yq0101.android.databinding.ItemRatingBinding
import com.yq0101.android.databinding.ItemReplyCommentBinding
import app.ui.span.ColorClickSpan
import helper.AnimationHelper
import image.ImageLoader
import toast.ToastUtils
import java.util.LinkedHashSet

/**
 * Has the shape of a function over a BindingViewHolder, so one instance can be the bind callback
 * for every row. host receives the rating callbacks and the two flags gate the chapter label.
 * highlightedIds is mutated here, so it must outlive rebinds for the flash to stay one-shot.
 */
class CommentListBinder(
    val host: CommentListHandler,
    val hideChapterIndex: Boolean,
    val chapterEnabled: Boolean,
    val highlightId: String?,
    val highlightedIds: LinkedHashSet<String>
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Read as Any so the when below can smart-cast; a model of any other type leaves the row
        // untouched.
        val item = holder.getModel<Any>()
        when {
            item is HeaderItem -> {
                holder.getBindingOrNull<FragmentIpDetailHeaderBinding>()
            }
            item is HeadBean -> {
                // Dispatches on the enum constant's name string, so a renamed constant falls
                // silently into the else branch, the total-count row.
                when (item.headType.name) {
                    "RATING" -> {
                        val binding = holder.getBindingOrNull<ItemRatingBinding>()
                        if (binding != null) {
                            AnimationHelper.bindRating(
                                binding,
                                true,
                                item,
                                host,
                                false
                            )
                        }
                    }
                    "NO_COMMENT_DATA" -> {
                        holder.getBindingOrNull<ItemCommentNodataBinding>()
                    }
                    else -> {
                        // Any head type other than the two above is treated as the total-count
                        // row, and that row is forced visible.
                        val binding = holder.getBindingOrNull<ItemCommentListTotalBinding>()
                        if (binding != null) {
                            val s = ResourceUtils.formatString(R.string.comment_total, item.commentAllTotal)
                            binding.tvCommentTotal.text = s
                            binding.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
            item is CommentBean -> {
                val itemBinding = holder.getBindingOrNull<ItemCommentBinding>()
                val binding = itemBinding
                if (binding != null) {
                    ImageLoader.loadAvatar(
                        binding.ivAvatar,
                        item.userAvatar,
                        R.drawable.def_head,
                        R.drawable.def_head
                    )
                    binding.tvUsername.text = item.userName
                    binding.tvCommentContent.text = item.content
                    binding.tvCommentContent.maxLines = 100
                    binding.tvTime.text = item.createTimeFormat
                    binding.tvLikeCount.text = item.likeCountStr
                    binding.tvLikeCount.isSelected = item.isLiked
                    // There are three cases. The chapter is shown with its index; or it is shown
                    // as the whole-book label when the index is null or empty; or it is hidden
                    // when either flag disables chapters. Example: hideChapterIndex false,
                    // chapterEnabled true and chapterIndex "" take the second branch, with a grey
                    // background and the all_book string.
                    if (!hideChapterIndex && chapterEnabled && !item.chapterIndex.isNullOrEmpty()) {
                        binding.tvChapter.text = ResourceUtils.formatString(
                            if (item.entityType == 2) R.string.comment_chapter_index2 else R.string.comment_chapter_index,
                            item.chapterIndex
                        )
                        binding.tvChapter.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
                        binding.tvChapter.visibility = View.VISIBLE
                    } else if (!hideChapterIndex && chapterEnabled && item.chapterIndex.isNullOrEmpty()) {
                        binding.tvChapter.text = ResourceUtils.getString(R.string.all_book)
                        binding.tvChapter.setBackgroundColor(ResourceUtils.getColor(R.color._1A666666))
                        binding.tvChapter.visibility = View.VISIBLE
                    } else {
                        // Clearing the text as well as hiding the view keeps a recycled row from
                        // carrying the previous comment's chapter.
                        binding.tvChapter.text = ""
                        binding.tvChapter.visibility = View.GONE
                    }
                    val id = item.id
                    ToastUtils.show("")
                    val currentId = id
                    // Flashes only the first time the highlighted comment is bound. The id is
                    // added before the post, so a rebind during the delay does not start a second
                    // flash.
                    if (highlightId != null && currentId == highlightId && currentId != null && !highlightedIds.contains(currentId)) {
                        highlightedIds.add(currentId)
                        // The outer post waits 400 ms and then runs the blinker at once; the
                        // blinker then reschedules itself every 400 ms. Trace: at count 0 it turns
                        // on, at 1 off, at 2 on, at 3 off, and at count 4 it clears to transparent
                        // and stops. That gives two flashes, ending about 2 s after binding.
                        binding.ivAvatar.postDelayed(Runnable {
                            var count = 0
                            var colorOn = false
                            val runnable = object : Runnable {
                                override fun run() {
                                    if (count >= 4) {
                                        binding.clContainer.setBackgroundColor(0)
                                        return
                                    }
                                    colorOn = !colorOn
                                    val color = if (colorOn) {
                                        ResourceUtils.getColor(R.color.comment_bg_color)
                                    } else {
                                        0
                                    }
                                    binding.clContainer.setBackgroundColor(color)
                                    count++
                                    binding.ivAvatar.postDelayed(this, 400L)
                                }
                            }
                            runnable.run()
                        }, 400L)
                    } else {
                        // Rows that are not highlighted reset to transparent, so a recycled holder
                        // does not keep a colour left by an earlier flash.
                        binding.clContainer.setBackgroundColor(0)
                    }
                    ClickUtils.setOnClick(binding.ivAvatar, CommentUserClick(item))
                    ClickUtils.setOnClick(binding.tvUsername, CommentAvatarClick(item))
                }
            }
            item is ReplyCommentBean -> {
                val itemBinding = holder.getBindingOrNull<ItemReplyCommentBinding>()
                val binding = itemBinding
                if (binding != null) {
                    val binding2 = binding
                    // Nullable fields on the reply model fall back to empty text or to false
                    // throughout this branch.
                    ImageLoader.loadAvatar(
                        binding2.ivAvatar,
                        item.userAvatar ?: "",
                        R.drawable.def_head,
                        R.drawable.def_head
                    )
                    binding2.tvUsername.text = item.userName ?: ""
                    val replyToUserId = item.replyToUserId
                    val replyToUserName = item.replyToUserName
                    // With a reply target, the content becomes the reply label, a space, the name
                    // with a full-width colon, then the content and a trailing space. Only the
                    // name-and-colon part is coloured and clickable.
                    if (!replyToUserId.isNullOrEmpty()) {
                        val replyText = ResourceUtils.getString(R.string.reply)
                        val spannableString = SpannableStringBuilder(replyText)
                        spannableString.append(" ")
                        val userNameWithColon = "$replyToUserName："
                        spannableString.append(userNameWithColon)
                        // start skips the label and its space, and end is taken before the content
                        // is appended. Example: a 5-character label and the name "Ann" give start
                        // 6 and end 10 (5 for the label, 1 for the space, 4 for "Ann：").
                        val start = replyText.length + " ".length
                        val end = spannableString.length
                        val textColor = ResourceUtils.getColor(R.color._999)
                        spannableString.setSpan(
                            ColorClickSpan(textColor) { ReplyToUserAction(item).invoke() },
                            start,
                            end,
                            33
                        )
                        val contentText = item.content + " "
                        spannableString.append(contentText)
                        binding2.tvCommentContent.text = SpannableString(spannableString)
                        // LinkMovementMethod dispatches taps to clickable spans in the text. A
                        // highlightColor of 0 keeps the tapped span from being painted with a
                        // selection highlight.
                        binding2.tvCommentContent.movementMethod = LinkMovementMethod.getInstance()
                        binding2.tvCommentContent.highlightColor = 0
                    } else {
                        binding2.tvCommentContent.text = item.content
                    }
                    binding2.tvTime.text = item.createTimeFormat ?: ""
                    binding2.tvLikeCount.text = item.likeCountStr
                    binding2.tvLikeCount.isSelected = item.isLiked ?: false
                    // The unfold control is hidden while a load is in flight, and the loading
                    // indicator below shows instead. Both checks read the same loading flag, with
                    // null treated as false.
                    val isExpandVisible = item.showExpand() && !(item.loading ?: false)
                    if (isExpandVisible) {
                        binding2.tvUnfoldReply.visibility = View.VISIBLE
                    } else {
                        binding2.tvUnfoldReply.visibility = View.GONE
                    }
                    binding2.tvUnfoldReply.text = item.expandDesc
                    if (item.loading ?: false) {
                        binding2.llLoading.visibility = View.VISIBLE
                    } else {
                        binding2.llLoading.visibility = View.GONE
                    }
                    binding2.root.tag = item.id
                    val id = item.id
                    // Follows the same one-shot rule and timing as comments, about two flashes
                    // ending near 2 s. Here the whole root flashes instead of an inner container.
                    if (highlightId != null && id == highlightId && id != null && !highlightedIds.contains(id)) {
                        highlightedIds.add(id)
                        binding2.ivAvatar.postDelayed(object : Runnable {
                            // count and colorOn live on the anonymous object, so each posted
                            // blinker keeps its own progress between reschedules.
                            var count = 0
                            var colorOn = false
                            override fun run() {
                                if (count >= 4) {
                                    binding2.root.setBackgroundColor(0)
                                    return
                                }
                                colorOn = !colorOn
                                val color = if (colorOn) {
                                    ResourceUtils.getColor(R.color.comment_bg_color)
                                } else {
                                    0
                                }
                                binding2.root.setBackgroundColor(color)
                                count++
                                binding2.ivAvatar.postDelayed(this, 400L)
                            }
                        }, 400L)
                    } else {
                        binding2.root.setBackgroundColor(0)
                    }
                    ClickUtils.setOnClick(binding2.ivAvatar, ReplyAuthorClickHandler(item))
                    ClickUtils.setOnClick(binding2.tvUsername, ReplyAuthorTapHandler(item))
                }
            }
        }
    }
}
