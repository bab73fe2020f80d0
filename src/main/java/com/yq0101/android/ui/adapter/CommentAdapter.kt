package com.yq0101.android.ui.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.yq0101.android.R
import com.yq0101.android.data.model.Comment
import com.yq0101.android.databinding.ItemCommentBinding

/**
 * Comments of one paragraph in the reader's comment sheet (item_comment rows: avatar, name, text,
 * likes and how long ago it was written).
 */
class CommentAdapter : ListAdapter<Comment, CommentAdapter.CommentViewHolder>(DIFF) {

    class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)
        val b = holder.binding
        ImageLoader.load(b.ivAvatar, comment.avatar, R.drawable.def_head)
        b.tvUsername.text = comment.userName
        b.tvCommentContent.text = comment.content
        b.tvLikeCount.text = comment.likeCount.toString()
        /**
         * A time of 0 or less counts as unknown and shows blank. Otherwise the text is relative
         * with minute resolution, e.g. a comment 5 minutes old shows "5 minutes ago". It is fixed
         * at bind time and only changes on the next bind.
         */
        b.tvTime.text = if (comment.time > 0) {
            DateUtils.getRelativeTimeSpanString(comment.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        } else {
            ""
        }
        /**
         * The chapter label, more icon and reply button are hidden on every bind, so recycled rows
         * keep them hidden too.
         */
        b.tvChapter.visibility = View.GONE
        b.ivMore.visibility = View.GONE
        b.tvReply.visibility = View.GONE
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Comment>() {
            // Comments are matched by id. Any other changed field redraws the row.
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
        }
    }
}
