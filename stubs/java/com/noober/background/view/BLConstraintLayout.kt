// Stands in for BackgroundLibrary's BLConstraintLayout (com.noober.background.view).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

/** A plain ConstraintLayout; its background comes from the layout's ordinary attributes. */
open class BLConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr)
