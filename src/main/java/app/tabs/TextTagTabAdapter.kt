/*
 * Builds small 12f text tabs for a CommonNavigator from TagResponse items. Each tab gets two
 * background drawable ids, normalRes and selectedRes, and no indicator line is drawn. Clicks go
 * through PagerTabClickListener with mode 0 and the ViewPager2. When showDivider is true, the tab
 * whose id is "-88" is set to GONE. That tab also gets padding and a thin vertical divider
 * inserted as its child at position 1.
 */
package app.tabs

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.yq0101.android.R
import com.yq0101.android.app.core.widget.viewpager.TextPagerTitleView
import com.yq0101.android.data.model.entity.TagResponse
import app.callback.UnaryCallback
import appcontext.AppContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * showDivider must be non-null, because getTitleView applies !! to it for every tab, before the id
 * is checked.
 */
class TextTagTabAdapter(
        private val tags: List<*>,
        private val showDivider: Boolean?,
        private val pager: ViewPager2 ,
        private val onTabClick: UnaryCallback,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tags.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // Unlike the Scale adapters, every element must be a TagResponse; anything else throws
        // here.
        val tag = tags[index] as TagResponse
        val textPagerTitleView = TextPagerTitleView(AppContext.get()).apply {
            textSize = 12f // 设置字体大小
            text = tag.name.orEmpty()
            normalRes = R.drawable.tab_un_sel_bg // 普通状态下的背景
            selectedRes = R.drawable.tab_sel_bg // 选中状态下的背景
            setOnClickListener(PagerTabClickListener(pager,index, onTabClick, 0))
        }

        // The id is compared as a string, so only an exact "-88" matches.
        if (showDivider!! && tag.id == "-88") {
            textPagerTitleView.visibility = View.GONE

            textPagerTitleView.setPadding(com.bumptech.glide.h.k(16),0,com.bumptech.glide.h.k(8),0)
            val divider = View(AppContext.get()).apply {
                // The width is 0.5dp scaled by screen density and truncated by toInt(). At density
                // 3.0 that is 1.5, giving 1 pixel; at density 1.0 it is 0.5, giving 0 pixels.
                layoutParams = LinearLayout.LayoutParams(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                0.5f,
                                AppContext.get().resources.displayMetrics
                        ).toInt(), com.bumptech.glide.h.k(28)
                ).apply {
                    leftMargin = com.bumptech.glide.h.k(8) // Left margin,  8dp converted to pixels
                }
                setBackgroundColor(
                        AppContext.get().getColor(
                                R.color.lineColor
                        )
                )
            }
            textPagerTitleView.addView(divider, 1) // Insert divider view at index 1
        }
        val tabView = textPagerTitleView
        return tabView
    }


    override fun getIndicator(context: Context): IPagerIndicator? {
        // 不需要指示器，返回null
        return null
    }
}
