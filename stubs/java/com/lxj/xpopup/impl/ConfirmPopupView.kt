// Stands in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): a title/message dialog with two buttons.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * A centred confirm dialog: [i] title, [j] message, [k] cancel text, [l] confirm text,
 * [c] cancel action, [d] confirm action (an OnCancelListener/OnConfirmListener, a function, or an
 * object with an onResult(event) method). Set them before [show].
 */
open class ConfirmPopupView(context: Context?) : CenterPopupView(context) {
    @JvmField var i: CharSequence? = null
    @JvmField var j: CharSequence? = null
    @JvmField var k: CharSequence? = null
    @JvmField var l: CharSequence? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    /** Hides the cancel button. */
    @JvmField var isHideCancel: Boolean = false

    private var built = false

    override fun addInnerContent() {
        if (built) return
        built = true
        val dp = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (20 * dp).toInt()
            setPadding(pad, pad, pad, (12 * dp).toInt())
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * dp
            }
        }
        val titleView = TextView(context).apply {
            textSize = 18f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
        val messageView = TextView(context).apply {
            textSize = 15f
            setTextColor(Color.DKGRAY)
            setPadding(0, (12 * dp).toInt(), 0, (12 * dp).toInt())
        }
        val scroll = ScrollView(context).apply { addView(messageView) }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        val cancel = Button(context, null, android.R.attr.borderlessButtonStyle)
        val confirm = Button(context, null, android.R.attr.borderlessButtonStyle)
        buttons.addView(cancel)
        buttons.addView(confirm)
        root.addView(titleView)
        root.addView(scroll, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(buttons)
        getPopupContentView().let { (it as android.widget.FrameLayout).addView(root) }
        popupImplView = root
        post {
            titleView.text = i
            titleView.visibility = if (i.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The message stays visible when empty, whereas XPopup hides it.
            messageView.text = j
            // Null texts fall back to the platform's Cancel and OK strings rather than XPopup's
            // own.
            cancel.text = k ?: context.getString(android.R.string.cancel)
            confirm.text = l ?: context.getString(android.R.string.ok)
            cancel.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        }
        cancel.setOnClickListener {
            runAction(c)
            dismiss()
        }
        confirm.setOnClickListener {
            runAction(d)
            dismiss()
        }
    }

    private fun runAction(action: Any?) {
        when (action) {
            null -> Unit
            is OnConfirmListener -> action.onConfirm()
            is OnCancelListener -> action.onCancel()
            is Function0<*> -> action.invoke()
            else -> action.javaClass.methods.firstOrNull { it.name == "onResult" && it.parameterTypes.size == 1 }
                ?.invoke(action, null)
        }
    }
}
