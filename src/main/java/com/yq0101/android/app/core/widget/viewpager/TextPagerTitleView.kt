/*
 * Renders one pager title as a horizontal LinearLayout holding a single centred TextView, used as
 * a MagicIndicator IPagerTitleView. onSelected and onDeselected hand off to c and a, which swap
 * background resource, text colour and font weight; onEnter and onLeave hand off to d and b. The
 * style properties are read each time c or a runs, but textSize is applied only once, in init.
 */
package com.yq0101.android.app.core.widget.viewpager

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import appcontext.AppContext
import com.bumptech.glide.h
import com.yq0101.android.R
import sd.d
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TextPagerTitleView(context: Context) : LinearLayout(context), d, IPagerTitleView {

    /**
     * The setter pushes each new value straight into textView.
     */
    var text: String = ""
        set(value) {
            field = value
            textView.text = value
        }
    var textSize = 14f
    /**
     * Both default colours are resolved once from AppContext when the view is constructed.
     */
    var selectedColor = AppContext.get().getColor(R.color.white)
    var selectedRes = 0
    var normalColor = AppContext.get().getColor(R.color._666)
    var normalRes = 0

    val textView = TextView(context).apply {
        gravity = Gravity.CENTER
    }

    init {
        setOrientation(LinearLayout.VERTICAL)
        setGravity(Gravity.CENTER)
        textView.setPadding(h.k(12), h.k(6), h.k(12), h.k(6))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        // The outer padding is only on the right side, h.k(8); the left is h.k(0).
        setPadding(h.k(0), 0, h.k(8), 0)
        var lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // This later call overrides the vertical orientation set above, so children are laid out
        // horizontally.
        setOrientation(LinearLayout.HORIZONTAL)
        addView(textView, lp)
    }

    override fun d(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) {
    }

    override fun b(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {

    }

    // 取消选中：普通背景、颜色与字重
    override fun a(index: Int, totalCount: Int) {
        // A resource of 0 leaves whatever background is currently set in place.
        if (normalRes != 0) {
            textView.setBackgroundResource(normalRes)
        }
        textView.setTextColor(normalColor)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }

    // 选中：选中背景、颜色与加粗
    override fun c(index: Int, totalCount: Int) {
        if (selectedRes != 0) {
            textView.setBackgroundResource(selectedRes)
        }
        textView.setTextColor(selectedColor)
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }

    // The tab bar's callbacks, forwarded to the styling above.
    override fun onSelected(index: Int, totalCount: Int) = c(index, totalCount)

    override fun onDeselected(index: Int, totalCount: Int) = a(index, totalCount)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        b(index, totalCount, leavePercent, leftToRight)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        d(index, totalCount, enterPercent, leftToRight)
}
