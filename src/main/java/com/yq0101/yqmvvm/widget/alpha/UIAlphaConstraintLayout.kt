/*
 * ConstraintLayout whose enabled and pressed changes go to an AlphaViewHelper after the platform
 * has applied them. The two flag setters write to that same helper, which is built on first
 * access.
 */
package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import alphahelper.AlphaViewHelper

open class UIAlphaConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mAlphaViewHelper by lazy { AlphaViewHelper(this) }

    open fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        mAlphaViewHelper.changeAlphaWhenDisable = changeAlphaWhenDisable
    }

    open fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        mAlphaViewHelper.changeAlphaWhenPress = changeAlphaWhenPress
    }

    /**
     * super runs first, so by the time the helper sees the view, its isEnabled already matches the
     * argument.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mAlphaViewHelper.updateEnabled(this, enabled)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mAlphaViewHelper.updatePressed(this, pressed)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
