/*
 * Renders a scrollable, centred TabLayout with no indicator or ripple, in which each tab's custom
 * view is scaled and padded by its distance from a selected position, and the selected tab's
 * R.id.tab_icon gets a border. updateTabScales does the per-tab work and records the position in
 * selectedIndex, which the ipThumbnailBorderColor setter reuses. setViewPager2 makes page changes
 * select tabs here and hands tab selections to ViewPagerTabListener. Every custom view must
 * contain an R.id.tab_icon that is a UIImageView, or the cast throws.
 */
package com.yq0101.android.app.core.widget.viewpager

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.google.android.material.tabs.TabLayout
import com.yq0101.android.R
import com.yq0101.yqmvvm.widget.alpha.UIImageView
import logger.log
import tablistener.TabScaleListener
import tablistener.ViewPagerTabListener
import kotlin.math.abs

class ScaleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {
    init {
        tabMode = MODE_SCROLLABLE
        tabGravity = GRAVITY_CENTER
        // 禁用滑动指示器
        setSelectedTabIndicator(null)
        // 禁用选中效果
        tabRippleColor = null
        clipToPadding = true
        clipChildren = true

        // 添加tab选择监听器
        addOnTabSelectedListener(TabScaleListener(this))
    }

    // 记录当前选中的位置
    private var selectedIndex = 0

    // 按与选中项距离划分的缩放比例
    private val selectedScale = 1.0f
    private val adjacentScale = 0.85f
    private val farScale = 0.67f

    /**
     * 更新所有tab的缩放比例
     * 选中项：原始大小
     * 相邻项：85%
     * 其他项：67%
     */
    fun updateTabScales(selectedPosition: Int) {
        selectedIndex = selectedPosition
        val tabCount = this.tabCount

        for (i in 0 until tabCount) {
            // Tabs without a custom view are skipped, so they keep their current scale and
            // padding.
            val tab = getTabAt(i) ?: continue
            val customView = tab.customView ?: continue

            (customView.findViewById<View>(R.id.tab_icon) as UIImageView).apply {
                log("ipThumbnailBorderColor = $ipThumbnailBorderColor", "1111111", 2)
                // A non-empty ipThumbnailBorderColor colours only the selected border and must be
                // a string Color.parseColor accepts, or it throws; otherwise the selected tab uses
                // R.color.mian_color and all others transparent.
                borderColor =
                    if (i == selectedPosition && ipThumbnailBorderColor.isNotEmpty()) Color.parseColor(ipThumbnailBorderColor)
                    else g.u(if (i == selectedPosition) R.color.mian_color else R.color.transparent)
                borderWidth = (if (i == selectedPosition) h.k(3) else h.k(0)).toFloat()
            }

            // 计算与选中项的距离
            val distance = abs(i - selectedPosition)
            // Distance wraps around the ends: with 5 tabs and tab 0 selected, tab 4 has distance 4
            // but 5 - 4 = 1, so it gets adjacentScale like tab 1.
            val distance2 = this.tabCount - distance
            val finalDistance = if (distance2 < distance) distance2 else distance

            // 根据距离计算缩放比例
            val scale = when (finalDistance) {
                0 -> selectedScale  // 选中项：原始大小
                1 -> adjacentScale  // 相邻项：85%
                else -> farScale    // 其他项：67%
            }
            // Only selected and adjacent tabs get side padding of h.k(3) times their scale,
            // truncated to Int; farther tabs are reset to 0.
            if (finalDistance == 0 || finalDistance == 1) {
                val imageViewWidth = h.k(3)

                val padding = (imageViewWidth * scale).toInt()
                log("----------$i, padding =$padding", "", 2)
                customView.setPadding(padding, 0, padding, 0)
            } else {
                customView.setPadding(0, 0, 0, 0)
            }

            // 应用缩放
            val scaleXAnimator = ObjectAnimator.ofFloat(
                customView, "scaleX",
                customView.scaleX, scale
            )
            val scaleYAnimator = ObjectAnimator.ofFloat(
                customView, "scaleY",
                customView.scaleY, scale
            )

            // Start values are read from the view's current scale, so a call made mid-animation
            // begins at the partly scaled value.
            val animatorSet = AnimatorSet()
            animatorSet.duration = 300
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.start()
        }
    }

    /**
     * 设置ViewPager2，实现tab与ViewPager2的联动
     */
    fun setViewPager2(viewPager2: ViewPager2) {
        // 监听ViewPager2页面变化
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 当ViewPager2页面改变时，更新tab选中状态
                if (tabCount > 0) {
                    // The modulo maps page indices past the last tab back onto tabs, e.g. page 7
                    // with 5 tabs selects tab 2; the tabCount check avoids dividing by zero.
                    val tab = getTabAt(position % tabCount)
                    if (tab != null && !tab.isSelected) {
                        tab.select()
                    }
                }
            }
        })

        // 添加tab点击监听器，实现点击tab切换页面
        addOnTabSelectedListener(ViewPagerTabListener(this, viewPager2))
    }

    /**
     * A new colour re-runs updateTabScales at the last recorded position, restarting every tab's
     * scale animation; with no tabs it only stores the value.
     */
    var ipThumbnailBorderColor = ""
        set(value) {
            field = value
            if (tabCount > 0) {
                updateTabScales(selectedIndex)
            }
        }
}
