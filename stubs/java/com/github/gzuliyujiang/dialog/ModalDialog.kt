// Stand-in for AndroidPicker (com.github.gzuliyujiang.dialog.ModalDialog), which the package registries do not serve.
package com.github.gzuliyujiang.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Dialog with a title row above its content. [h] is the title view; the app sets its text (also
 * from other threads via a posted task).
 */
open class ModalDialog(activity: Activity) : Dialog(activity) {

    /** The title view. */
    @JvmField
    val h: TextView = TextView(activity).apply { gravity = Gravity.CENTER }

    /** Holds the title and the content. */
    protected val rootLayout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        h.setPadding(padding, padding, padding, padding)
        if (h.parent == null) rootLayout.addView(h, LinearLayout.LayoutParams(-1, -2))
        setContentView(rootLayout)
    }
}
