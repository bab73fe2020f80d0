package com.yq0101.android.app.ui.bind

import android.view.View
import androidx.viewbinding.ViewBinding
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
import com.yq0101.android.databinding.ItemCreationCardBinding

import functions.UnaryCallback
import java.lang.reflect.InvocationTargetException

/**
 * Binds the rows of the "top 3 comments of every chapter" list: chapter title headers, comments,
 * the "all comments" footer and the recommended works under it.
 */
object CommentTop3Binder : UnaryCallback {
    override fun invoke(o: Any?): Any {
        // This callback only takes BindingViewHolder; any other argument fails the cast.
        val holder = o as BindingAdapter.BindingViewHolder
        // Models of any other type are left unbound.
        when (val model = holder.getModel<Any>()) {
            is CommentBean -> binding<ItemCommentBinding>(holder)?.run {
                ImageLoader.load(ivAvatar, model.userAvatar.orEmpty(), R.drawable.def_head, R.drawable.def_head)
                tvUsername.text = model.userName.orEmpty()
                tvCommentContent.text = model.content.orEmpty()
                tvTime.text = model.createTimeFormat.orEmpty()
                tvLikeCount.text = model.likeCountStr
                tvLikeCount.isSelected = model.isLiked
                // The chapter label is always hidden here, because the CHAPTER_TITLE header rows
                // name the chapter.
                tvChapter.visibility = View.GONE
            }

            is NovelResponse -> binding<ItemCreationCardBinding>(holder)?.run {
                ImageLoader.load(imgCover, model.coverImgUrl)
                ImageLoader.load(ivAvatar, model.authorAvatar, R.drawable.def_head, R.drawable.def_head)
                title.text = model.title.orEmpty()
                tvName.text = model.authorName.orEmpty()
                tvPopularity.text = model.popularityStr.orEmpty()
            }

            is HeadBean -> when (model.headType) {
                HeadType.CHAPTER_TITLE -> binding<ItemChapterTitleBinding>(holder)?.run {
                    tvTitle.text = model.chapterTitle
                }

                HeadType.ALL_COMMENT_FOOTER -> binding<ItemAllCommentFooterBinding>(holder)?.run {
                    footerText.visibility = View.VISIBLE
                }

                else -> Unit
            }
        }
        // The callback has no result to give back, so it returns Unit.
        return Unit
    }

    /** The holder's cached binding of type [T], created with T.bind(itemView) on first use. */
    private inline fun <reified T : ViewBinding> binding(holder: BindingAdapter.BindingViewHolder): T? {
        (holder.viewBinding as? T)?.let { return it }
        // Calls the generated static bind(View) of T. If bind throws, the error comes wrapped in
        // InvocationTargetException, gives null, and the row stays unbound.
        return try {
            (T::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? T)
                ?.also { holder.viewBinding = it }
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
