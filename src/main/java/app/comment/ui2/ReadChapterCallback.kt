/*
 * Handles chapter events of a ReadFragment for one chapter bean, choosing the action by kind. Kind
 * 0 copies a chapter's ratingData into the first list item when that item is a rating header;
 * otherwise it passes a newly built rating header to BindingAdapter.b. Kind 1 requests the chapter
 * status and routes the result to a new kind-2 instance. Kind 2, like any other kind, reloads the
 * bean's chapter content.
 */
package app.comment.ui2

import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.fragment.read.ReadFragment

/**
 * Chapter callbacks of [ReadFragment]: kind 0 updates the rating header, kind 1 submits a rating,
 * any other kind reloads the chapter content.
 */
class ReadChapterCallback(val fragment: ReadFragment, val bean: BookChapterBean, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Nothing happens when the chapter argument or the novel value is null.
            0 -> (p1 as BookChapterBean?)?.let { chapter ->
                fragment.novelLiveData.value?.let { novel ->
                    val rv = fragment.binding.rv
                    com.bumptech.glide.e.F(rv).apply {
                        // Proceeds only when o is non-empty. Its first element is cast to
                        // HeadBean, so any other type there throws ClassCastException.
                        o.takeIf { it.isNotEmpty() }?.let { data ->
                            (data[0] as HeadBean).let { headBean ->
                                if (headBean.headType == HeadType.RATING) {
                                    headBean.ratingBean = chapter.ratingData
                                    // Refreshes position 0 with headBean as the payload, so the
                                    // existing header is reused.
                                    notifyItemChanged(0, headBean)
                                } else {
                                    BindingAdapter.b(
                                        com.bumptech.glide.e.F(fragment.binding.rv),
                                        fragment.buildHeadBean(
                                            HeadType.RATING,
                                            novel,
                                            bean,
                                            ratingBean = chapter.ratingData
                                        ),
                                        0,
                                        4
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val model: ReqBaseViewModel = fragment.viewModel as ReadViewModel
                // A missing novel or contentId becomes an empty string, so the status request is
                // still sent.
                val contentId = fragment.novelLiveData.value?.contentId ?: ""
                val holder = CallbackHolder()
                holder.callback = ReadChapterCallback(fragment, bean, 2)
                // p1 must be an Int, and the bean id is sent as text.
                model.getChapterStatus(p1 as Int, contentId, bean.id.toString()).observe(
                    fragment,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
                )
            }
            else -> fragment.loadChapterContent(bean)
        }
        return Unit
    }
}
