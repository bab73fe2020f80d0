// Stands in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centred spinner with an optional title.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.widget.LoadingView

/** A dark rounded box with a [LoadingView] and, when [title] is not empty, the title under it. */
open class LoadingPopupView(context: Context?) : CenterPopupView(context) {
    @JvmField var title: CharSequence? = null

    private var built = false

    /** Sets the text under the spinner (also after showing). */
    fun setTitle(text: CharSequence?): LoadingPopupView {
        title = text
        return this
    }

    override fun addInnerContent() {
        if (built) return
        built = true
        val dp = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val pad = (16 * dp).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 10 * dp
            }
        }
        val spinner = LoadingView(context)
        val titleView = TextView(context).apply {
            textSize = 14f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, (10 * dp).toInt(), 0, 0)
        }
        val size = (36 * dp).toInt()
        root.addView(spinner, LinearLayout.LayoutParams(size, size))
        root.addView(titleView)
        getPopupContentView().let { (it as android.widget.FrameLayout).addView(root) }
        popupImplView = root
        post {
            titleView.text = title
            titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
