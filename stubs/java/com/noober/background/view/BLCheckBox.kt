// Stands in for BackgroundLibrary's BLCheckBox (com.noober.background.view).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

/** A plain AppCompatCheckBox; its background comes from the layout's ordinary attributes. */
open class BLCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkboxStyle
) : androidx.appcompat.widget.AppCompatCheckBox(context, attrs, defStyleAttr)
