/*
 * Builds scaling text tabs for a CommonNavigator from labels that may be TagResponse objects or
 * other values, under a fixed-width rounded line in _333. Unlike ScaleTagTabAdapter, each click
 * goes through PagerTabClickListener together with the ViewPager2 as well as the callback.
 * bindViewPager2 in UiUtils passes _999 and _333 as the colours. It hands the same callback to
 * TabPageChangeCallback on that pager.
 */
package app.tabs

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.yq0101.android.R
import com.yq0101.android.app.core.widget.viewpager.ScaleTransitionPagerTitleView
import com.yq0101.android.data.model.entity.TagResponse
import app.callback.UnaryCallback
import appcontext.AppContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

//带下划线的顶部分类标签数据
class ScaleViewPagerTabAdapter(
    private val labels: List<*>,
    private val normalColor: Int,
    private val selectedColor: Int,
    private val pager: ViewPager2,
    private val onTabClick: UnaryCallback
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = labels.size


    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        // The fixed lineWidth below takes effect because MODE_EXACTLY is set here; in wrap mode
        // the line follows the title text instead.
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

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(AppContext.get()).apply {
            // TagResponse labels show their name, or empty text when it is null. Other labels show
            // toString(), and a null label throws at the !!.
            text = if (labels[index] is TagResponse) (labels[index] as TagResponse).name.orEmpty() else labels[index]!!.toString()
            textSize = 16.0f
            this.normalColor = com.bumptech.glide.g.u(this@ScaleViewPagerTabAdapter.normalColor)
            this.selectedColor = com.bumptech.glide.g.u(this@ScaleViewPagerTabAdapter.selectedColor)
            // Mode 1 is passed to the shared PagerTabClickListener, which ScaleStringTabAdapter
            // calls with 2 and TextTagTabAdapter with 0.
            setOnClickListener(PagerTabClickListener(pager, index, onTabClick, 1))
        }
    }
}
