// Stands in for BackgroundLibrary's BLTextView (com.noober.background.view).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

/** A plain AppCompatTextView; its background comes from the layout's ordinary attributes. */
open class BLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr)
