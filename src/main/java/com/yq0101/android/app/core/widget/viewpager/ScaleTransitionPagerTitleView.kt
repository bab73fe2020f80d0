package com.yq0101.android.app.core.widget.viewpager

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.h
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab title of a MagicIndicator bar whose text colour fades between [normalColor] and
 * [selectedColor] and whose size scales between [minScale] and 1 as the pager moves towards or
 * away from it.
 */
class ScaleTransitionPagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    /**
     * Both colors are 0 (fully transparent) until they are set.
     */
    var normalColor: Int = 0
    var selectedColor: Int = 0

    /** Scale of the title when not selected. */
    var minScale: Float = 0.875f

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        val padding = h.k(10)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    /**
     * Selection only sets the color; the scale comes from onEnter and onLeave.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0 the text is selectedColor, and at 1 it is normalColor.
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
        // Shrinks from 1 to minScale, e.g. minScale 0.875 at leavePercent 0.5 gives 0.9375.
        val scale = 1.0f + (minScale - 1.0f) * leavePercent
        scaleX = scale
        scaleY = scale
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
        // Grows from minScale at enterPercent 0 to 1 at enterPercent 1.
        val scale = minScale + (1.0f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }
}
