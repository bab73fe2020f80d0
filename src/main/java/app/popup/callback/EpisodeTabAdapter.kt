/*
 * Supplies the two pages of the episode-list popup's ViewPager2. Position 0 builds a
 * DetailFragment from a Bundle. Every other position builds a CatalogFragment whose fields are set
 * directly: the episodes, the preselected index, the selection callback and the popup's order
 * checkbox. That catalog page is then stored in popup.catalogFragment.
 */
package app.popup.callback

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.popup.EpisodeListPopup
import com.yq0101.android.ui.popup.fragment.CatalogFragment
import com.yq0101.android.ui.popup.fragment.DetailFragment

class EpisodeTabAdapter(
    val popup: EpisodeListPopup,
    activity: FragmentActivity,
    val novelInfo: NovelResponse,
    val selectedIndex: Int,
    val episodes: List<BookChapterBean>,
    val onEpisodeClick: (Any?) -> Any?
) : FragmentStateAdapter(activity) {
    /**
     * The count is fixed at two, so FragmentStateAdapter only asks for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            // 详情页
            val fragment = DetailFragment()
            val bundle = Bundle()
            // Detail data goes in as arguments under the keys novelInfo and isVideo, where isVideo
            // copies popup.isAnthology.
            bundle.putParcelable("novelInfo", novelInfo)
            bundle.putBoolean("isVideo", popup.isAnthology)
            fragment.arguments = bundle
            return fragment
        }
        // 目录页
        val reverseCheckBox = popup.binding.cbOrder
        val fragment = CatalogFragment()
        fragment.episodes = episodes
        fragment.selectedPosition = selectedIndex
        fragment.onItemSelected = onEpisodeClick
        fragment.reverseCheckBox = reverseCheckBox
        // The category id sets the flags: categoryFirstId 2 turns on hasCoverItem, 3 turns on
        // applyNightMode, and any other id leaves both false.
        fragment.hasCoverItem = novelInfo.categoryFirstId == 2
        fragment.applyNightMode = novelInfo.categoryFirstId == 3
        // Each call replaces this field, so it points to the catalog page created most recently.
        popup.catalogFragment = fragment
        return fragment
    }
}
