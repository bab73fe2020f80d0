/*
 * Row binder for the comment list: given a BindingViewHolder, it reads the row's model and fills
 * the matching view binding. HeadBean rows get a click handler on their root. CommentBean rows get
 * avatar, name, text, time, like count and chapter label, with the like, reply and more controls
 * disabled. Each binding is built once per holder and cached in it, and both row types pass the
 * constructor flag to g when the adapter's s is set.
 */
package app.reader.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.ItemCommentBinding
import com.yq0101.android.databinding.ItemCommentTitleBinding
import java.lang.reflect.InvocationTargetException
import util.ImageLoader as CommonUtils

class CommentBinder(
    private val adapter: BindingAdapter,
    private val flag: Boolean,
    private val data: MutableLiveData<NovelResponse>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a BindingViewHolder throws ClassCastException, and models of
        // any other type bind nothing.
        val holder = p1 as BindingAdapter.BindingViewHolder
        val model = holder.d()
        when {
            model is HeadBean -> {
                model.itemHover = true
                val current = holder.d
                // The binding is created through the generated static bind(View) by reflection and
                // stored in holder.d, so a recycled holder reuses it; a stored value of another
                // binding type casts to null and the row is left unbound.
                val binding = if (current == null) {
                    try {
                        (ItemCommentTitleBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemCommentTitleBinding).also {
                            holder.d = it
                        }
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    current as? ItemCommentTitleBinding
                }
                if (binding != null) {
                    val root = binding.root
                    com.bumptech.glide.f_2.e(root, CommentItemClickHandler(holder, data))
                    if (adapter.s) {
                        com.bumptech.glide.e.g(flag, false, root)
                    }
                }
            }

            model is CommentBean -> {
                val current = holder.d
                val binding = if (current == null) {
                    try {
                        (ItemCommentBinding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemCommentBinding).also {
                            holder.d = it
                        }
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    current as? ItemCommentBinding
                }
                if (binding != null) {
                    binding.apply {
                        if (adapter.s) {
                            com.bumptech.glide.e.g(flag, false, clContainer)
                        }
                        // A null avatar URL becomes an empty string, and def_head is passed for
                        // both remaining drawable arguments.
                        CommonUtils.loadImage(ivAvatar, model.userAvatar ?: "", R.drawable.def_head, R.drawable.def_head)
                        tvUsername.text = model.userName ?: ""
                        tvCommentContent.text = model.content ?: ""
                        tvTime.text = model.createTimeFormat ?: ""
                        tvLikeCount.text = model.likeCountStr
                        tvLikeCount.isSelected = model.isLiked
                        tvLikeCount.isEnabled = false
                        tvReply.isEnabled = false
                        ivMore.isEnabled = false
                        val chapterNumber = model.chapterIndex
                        // A null or empty chapter index only sets the grey background and leaves
                        // the chapter text unchanged; a value such as "12" is formatted into
                        // comment_chapter_index and the background is cleared.
                        if (chapterNumber?.isNotEmpty() == true) {
                            tvChapter.text = com.bumptech.glide.g.A(
                                R.string.comment_chapter_index,
                                model.chapterIndex ?: ""
                            )
                            tvChapter.setBackgroundColor(Color.TRANSPARENT)
                        } else {
                            tvChapter.setBackgroundColor(com.bumptech.glide.g.u(R.color._1A666666))
                        }
                        tvReply.visibility = View.GONE
                        ivMore.visibility = View.GONE
                    }
                }
            }
        }
        return Unit
    }
}
