/*
 * Builds top category tabs for a CommonNavigator from a list that may hold TagResponse objects or
 * any other values, under a fixed-width rounded underline. Tab text colours come from the
 * constructor, while the line is always _333. A click only invokes onTabClick with the tab index.
 * No ViewPager2 is involved here, so any page switch is left to that callback.
 */
package app.tabs

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import appcontext.AppContext
import app.callback.UnaryCallback
import com.yq0101.android.R
import com.yq0101.android.app.core.widget.viewpager.ScaleTransitionPagerTitleView
import com.yq0101.android.data.model.entity.TagResponse
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

//带下划线的顶部分类标签数据
class ScaleTagTabAdapter(
        private val tabList: List<*>,
        private val normalColor: Int,
        private val selectedColor: Int,
        private val onTabClick: UnaryCallback
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = tabList.size

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the lineWidth set below, whatever the title width,
        // instead of wrapping the text as ScaleStringTabAdapter does.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = com.bumptech.glide.g.o(AppContext.get(), 2.0).toFloat()
        indicator.lineWidth = com.bumptech.glide.g.o(AppContext.get(), 18.0).toFloat()
        indicator.roundRadius = com.bumptech.glide.g.o(AppContext.get(), 2.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.yOffset = com.bumptech.glide.h.k(6).toFloat()
        indicator.setColors(com.bumptech.glide.g.u(R.color._333))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        return ScaleTransitionPagerTitleView(AppContext.get()).apply {
            // A TagResponse shows its name, or empty text when the name is null. Any other element
            // shows its toString(), and a null element throws at the !!.
            text = if(tabList[index] is TagResponse) (tabList[index] as TagResponse).name.orEmpty() else tabList[index]!!.toString()
            textSize = 16.0f
            // Both constructor colours go through the same g.u call used for R.color._333 above,
            // so callers pass them in the same form as that value.
            this.normalColor = com.bumptech.glide.g.u(this@ScaleTagTabAdapter.normalColor)
            this.selectedColor = com.bumptech.glide.g.u(this@ScaleTagTabAdapter.selectedColor)
            // The tab index goes to onTabClick.
            setOnClickListener { onTabClick(index) }
        }
    }
}
