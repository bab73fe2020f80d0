/*
 * Anchored popup that shows a book's cover, title and author above two pager tabs, details and
 * either chapters or anthology. showAnchored stores the anchor and builds the PopupInfo; onCreate
 * then colours the background by category, anthology mode and reading night mode, loads the images
 * and wires the ViewPager2 to a MagicIndicator through one page-change callback. While the popup
 * is open, onTouchEvent passes taps that land on the anchor back to it and closes the popup once
 * the anchor handles the release.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContext
import app.popup.base.PopupCallback
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.PartShadowPopupView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.PopupEpisodeListBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.widget.page.PageStyle
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import com.yq0101.android.ui.popup.fragment.CatalogFragment
import image.ImageLoader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.popup.callback.EpisodeListClick
import app.popup.callback.EpisodeTabAdapter
import app.tabs.ScaleStringTabAdapter

/**
 * Popup anchored to a view, with tabs for the book details and the chapter list.
 * Touches on the anchor view are forwarded to it while the popup is shown.
 */
@SuppressLint("ViewConstructor")
class EpisodeListPopup(
    activity: FragmentActivity,
    val novelInfo: NovelResponse,
    val chapterPosSel: Int,
    val isAnthology: Boolean,
    val onEpisodeClick: (Any?) -> Any?
) : PartShadowPopupView(activity) {

    /**
     * Default titles; onCreate replaces the second one in anthology mode before the tab adapter
     * reads the list.
     */
    private var tabTitles = listOf(g.z(R.string.nb_read_detail), g.z(R.string.nb_read_category))
    lateinit var binding: PopupEpisodeListBinding
    var catalogFragment: CatalogFragment? = null
    /** The view the popup is anchored to — touches on it are forwarded to it. */
    private var anchorView: View? = null

    /**
     * Anchored top-slide variant.
     *
     * @param anchorView The view to anchor the popup to.
     *                   Also used to forward touches so the user can toggle the anchor
     *                   while the popup is visible.
     */
    fun showAnchored(anchorView: View, listener: PopupCallback): EpisodeListPopup {
        // Stored before showing, so onTouchEvent can forward touches from the first event on.
        this.anchorView = anchorView
        val builder = PopupInfo().apply {
            m = false
            j = PopupPosition.Top
            e = PopupAnimation.TranslateAlphaFromBottom
            d = anchorView
            h = listener
        }
        popupInfo = builder
        return super.show() as EpisodeListPopup
    }

    override fun getImplLayoutId(): Int = R.layout.popup_episode_list

    /**
     * Caps the popup at 70% of the screen height; a 2400 px tall screen gives 1680 px.
     */
    override fun getMaxHeight(): Int =
        (context.resources.displayMetrics.heightPixels * 0.7).toInt()

    override fun onCreate() {
        binding = PopupEpisodeListBinding.bind(getPopupImplView())

        if (isAnthology) {
            tabTitles = listOf(g.z(R.string.nb_read_detail), g.z(R.string.anthology))
        }
        // The background blocks run in order and later ones win: anthology overrides the category
        // 1 white, and for category 3 the page-style tint set further down is applied last.
        if (novelInfo.categoryFirstId == 1) {
            val bg = ColorStateList.valueOf(g.u(R.color.white))
            binding.rootLayout.backgroundTintList = bg
        } else if (novelInfo.categoryFirstId == 3) {
            e.g(ReadSettingManager.getInstance().isNightMode, false, binding.rootLayout)
        }

        if (isAnthology) {
            val bg = ColorStateList.valueOf(g.u(R.color._181818))
            binding.rootLayout.backgroundTintList = bg
            val textColor = g.u(R.color.white)
            binding.tvMune.setTextColor(textColor)
            val authorColor = g.u(R.color.white)
            binding.tvNovelTitle.setTextColor(authorColor)
            val cbColor = g.u(R.color.white)
            binding.cbOrder.setTextColor(cbColor)
            val cbBg = ColorStateList.valueOf(g.u(R.color.white))
            binding.cbOrder.compoundDrawableTintList = cbBg
            val text = g.z(R.string.anthology)
            binding.tvMune.text = text
            binding.viewLine.visibility = View.GONE
        }

        if (novelInfo.categoryFirstId == 3) {
            // Night mode forces the NIGHT style; otherwise the reader's chosen page style supplies
            // the menu colour used as the tint.
            val currentPageStyle = if (ReadSettingManager.getInstance().isNightMode) {
                PageStyle.NIGHT
            } else {
                ReadSettingManager.getInstance().pageStyle
            }
            val colorStateList = ColorStateList.valueOf(g.u(currentPageStyle.menuColor))
            binding.rootLayout.backgroundTintList = colorStateList
        }

        // Novel info
        ImageLoader.load(
            binding.ivNovelCover,
            novelInfo.imgSmallUrl ?: novelInfo.imgUrl, R.drawable.pic_def, R.drawable.pic_def
        )
        ImageLoader.load(
            binding.ivHead, novelInfo.authorAvatar, R.drawable.def_head, R.drawable.def_head
        )
        // Each click object gets this popup and a distinct number: 1 for the avatar, 2 for the
        // author name, and 0 for the tab listener created below.
        f_2.e(binding.ivHead, EpisodeListClick(this, 1))
        f_2.e(binding.tvNovelAuthor, EpisodeListClick(this, 2))
        binding.tvNovelTitle.text = novelInfo.title
        binding.tvNovelAuthor.text = novelInfo.authorName

        // ── ViewPager2 + MagicIndicator ───────────────────────────────────────
        val activity = context as? FragmentActivity
        if (activity != null) {
            // A null chapter list becomes an empty one, so the adapter always gets a list.
            val catalogList = novelInfo.creationChapterList ?: emptyList()

            val adapter: EpisodeTabAdapter = EpisodeTabAdapter(
                this, activity, novelInfo, chapterPosSel, catalogList, onEpisodeClick
            )
            binding.viewPager.adapter = adapter

            // Switch to the catalog tab once the pager has been laid out.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
        val magicIndicator = binding.magicIndicator
        val viewPager2 = binding.viewPager
        // Category 2 always uses dark tabs, category 3 follows the reader's night mode, and every
        // other category uses light tabs.
        val isCurrentNight = when (novelInfo.categoryFirstId) {
            2 -> true
            3 -> ReadSettingManager.getInstance().isNightMode
            else -> false
        }
        val listener = EpisodeListClick(this, 0)
        val scaleAdapter = ScaleStringTabAdapter(tabTitles, isCurrentNight, viewPager2, listener)
        val commonNavigator = CommonNavigator(AppContext.get())
        commonNavigator.setAdapter(scaleAdapter)
        magicIndicator.navigator = commonNavigator
        // Keeps the indicator in step with swipes, and passes each newly selected page index to
        // the same listener the tabs use.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                listener.invoke(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Forward down/up touches that land on the anchor view to it, so the anchor
     * keeps working while the popup is open.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val anchor = anchorView
        // Without an anchor, the event gets the default handling but is still reported as
        // consumed.
        if (anchor == null) {
            super.onTouchEvent(event)
            return true
        }

        // Raw screen coordinates are compared with the anchor's on-screen bounds. Example: an
        // anchor at (100, 50) sized 200×40 covers x 100–299, y 50–89, so a touch at (150, 60) hits
        // it.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        val anchorLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        val ax = anchorLoc[0]
        val ay = anchorLoc[1]
        val rect = Rect(ax, ay, ax + anchor.width, ay + anchor.height)

        // Only DOWN and UP are forwarded; MOVE and CANCEL on the anchor fall through to the
        // default handling below.
        if (rect.contains(x, y) && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP)) {
            val localX = event.rawX.toInt() - anchorLoc[0]
            val localY = event.rawY.toInt() - anchorLoc[1]
            // dispatchTouchEvent expects view-local coordinates, so the event is rebuilt relative
            // to the anchor; the example touch becomes (50, 10).
            val forwarded = MotionEvent.obtain(
                event.downTime, event.eventTime, event.action,
                localX.toFloat(), localY.toFloat(), event.metaState
            )
            val handled = anchor.dispatchTouchEvent(forwarded)
            // The copy is owned here and is recycled right after dispatch.
            forwarded.recycle()
            // The popup closes only after a release the anchor handled, and the 50 ms delay keeps
            // dismiss out of the event currently being dispatched.
            if (event.action == MotionEvent.ACTION_UP && handled) {
                postDelayed({ dismiss() }, 50)
            }
            return true
        }

        super.onTouchEvent(event)
        return true
    }
}
