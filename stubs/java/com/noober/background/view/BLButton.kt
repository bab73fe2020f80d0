// Stands in for BackgroundLibrary's BLButton (com.noober.background.view).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

/** A plain AppCompatButton; its background comes from the layout's ordinary attributes. */
open class BLButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : androidx.appcompat.widget.AppCompatButton(context, attrs, defStyleAttr)
