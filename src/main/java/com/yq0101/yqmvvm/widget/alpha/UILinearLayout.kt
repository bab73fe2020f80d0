package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout that dims itself while it is pressed and restores full opacity on release.
 */
open class UILinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        // Calling super first keeps the pressed and drawable state in step before alpha changes.
        super.setPressed(pressed)
        // Only a clickable view is dimmed, so plain decoration never flickers with its parent.
        alpha = if (pressed && (isClickable || isLongClickable)) PRESSED_ALPHA else NORMAL_ALPHA
    }

    companion object {

        /**
         * 0 means no default style attribute is taken from the theme.
         */
        const val DEFAULT_VALUE = 0

        /** Opacity while a finger is down on the view. */
        const val PRESSED_ALPHA = 0.5f

        /**
         * Used on release and also while a non-clickable view is pressed.
         */
        const val NORMAL_ALPHA = 1f
    }
}
