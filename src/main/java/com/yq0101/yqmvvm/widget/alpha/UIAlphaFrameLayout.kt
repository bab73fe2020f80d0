/*
 * FrameLayout variant of the same pattern. setEnabled and setPressed call the base implementation,
 * then pass the view and the new value to one lazily built AlphaViewHelper, whose two change flags
 * are set through the open setters.
 */
package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import alphahelper.AlphaViewHelper

open class UIAlphaFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mAlphaViewHelper by lazy { AlphaViewHelper(this) }

    open fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        mAlphaViewHelper.changeAlphaWhenDisable = changeAlphaWhenDisable
    }

    open fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        mAlphaViewHelper.changeAlphaWhenPress = changeAlphaWhenPress
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mAlphaViewHelper.updateEnabled(this, enabled)
    }

    /**
     * isPressed already equals the argument when the helper is called, since super runs first.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mAlphaViewHelper.updatePressed(this, pressed)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
