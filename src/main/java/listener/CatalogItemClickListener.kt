package listener

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.popup.fragment.CatalogFragment
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration

/**
 * Set-up step of the catalog episode list, chosen by [kind]; kind 0 receives the list's
 * [DefaultDecoration] and gives it a 1 dp divider between episodes; kind 1 binds a row
 * (item_episode / item_video_episode): the chapter's title (an episode's numbered title in a
 * video catalog, the cover row's own title) and the "reading" marker on the selected chapter.
 */
class CatalogItemClickListener(
    private val fragment: CatalogFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 0 && arg is DefaultDecoration) {
            arg.setDivider(1, true)
        }
        if (kind == 1 && arg is BindingAdapter.BindingViewHolder) {
            // Rows that do not hold a BookChapterBean are left unchanged.
            val chapter = arg.d() as? BookChapterBean ?: return Unit
            // The cover row has index -1 and is not in episodes. It is compared by identity, not
            // equality.
            val isCover = chapter.index == -1 && fragment.episodes.none { it === chapter }
            // Numbered video titles are used only when the catalog has a cover row; the cover row
            // keeps its plain title.
            arg.itemView.findViewById<TextView>(R.id.tvTitle)?.text =
                if (fragment.hasCoverItem && !isCover) chapter.getVideoTitleStr() else chapter.title
            // The cover row is selected when selectedPosition is -1. getOrNull keeps an
            // out-of-range position from throwing.
            val selected = if (isCover) fragment.selectedPosition == -1
            else fragment.episodes.getOrNull(fragment.selectedPosition) === chapter
            arg.itemView.findViewById<View>(R.id.ivReadIn)?.visibility = if (selected) View.VISIBLE else View.GONE
        }
        return Unit
    }
}
