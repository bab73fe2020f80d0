package app.ui.adapter

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.databinding.ItemEpisodeBinding
import com.yq0101.android.ui.popup.VideoCatalogDrawerPopup

/**
 * Row binder of the video catalog drawer's episode list (kind 9): the episode title, and the
 * "playing" marker and green title for the episode that plays now.
 */
class ItemBindCallback(
    private val popup: VideoCatalogDrawerPopup,
    private val kind: Int,
) : (BindingAdapter.BindingViewHolder) -> Any? {
    override fun invoke(holder: BindingAdapter.BindingViewHolder): Any? {
        // A row whose model is not a chapter bean is left unchanged.
        val chapter = holder.d() as? BookChapterBean ?: return Unit
        // The binding is cached on the holder, so later binds of the same row reuse it.
        val binding = (holder.d ?: ItemEpisodeBinding.bind(holder.itemView).also { holder.d = it }) as ItemEpisodeBinding
        binding.tvTitle.text = chapter.getVideoTitleStr()
        val playing = chapter.isPlayIng
        binding.ivReadIn.visibility = if (playing) View.VISIBLE else View.GONE
        // Both states set a color, so a recycled row never keeps the previous episode's green.
        binding.tvTitle.setTextColor(holder.a.getColor(if (playing) R.color._07C160 else R.color.white))
        return Unit
    }
}
