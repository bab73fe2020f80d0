/*
 * Feeds a MagicIndicator CommonNavigator with one scaling text tab per entry in titles, plus a
 * rounded line indicator that follows the width of each tab's content. whiteStyle sets the palette
 * for both parts. When it is true, the line and the selected text are white and normal text is
 * _999. When it is false, they are _333 and normal text is _666. Clicks go through
 * PagerTabClickListener, which gets the ViewPager2 and the EpisodeListClick callback.
 */
package app.tabs

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.yq0101.android.R
import com.yq0101.android.app.core.widget.viewpager.ScaleTransitionPagerTitleView
import app.popup.callback.EpisodeListClick
import appcontext.AppContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

//带下划线的顶部标签
class ScaleStringTabAdapter(
        private val titles: List<*>,
        private val whiteStyle: Boolean,
        private val pager: ViewPager2,
        private val clickCallback: EpisodeListClick
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.lineHeight = com.bumptech.glide.g.o(context, 2.0).toFloat()
        indicator.roundRadius = com.bumptech.glide.g.o(context, 2.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(ContextCompat.getColor(context, if (whiteStyle) R.color.white else R.color._333))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The view is built on the application context from AppContext rather than on the context
        // argument, which is used here only to resolve colours.
        return ScaleTransitionPagerTitleView(AppContext.get()).apply {
            // Every entry must be a CharSequence; any other element, or a null one, makes this
            // cast throw.
            text = titles[index] as CharSequence
            textSize = 16.0f
            this.normalColor = ContextCompat.getColor(context, if (whiteStyle) R.color._999 else R.color._666)
            this.selectedColor = ContextCompat.getColor(context, if (whiteStyle) R.color.white else R.color._333)
            // Mode 2 is passed to the shared PagerTabClickListener, which ScaleViewPagerTabAdapter
            // calls with 1 and TextTagTabAdapter with 0.
            setOnClickListener(PagerTabClickListener(pager, index, clickCallback, 2))
        }
    }
}
