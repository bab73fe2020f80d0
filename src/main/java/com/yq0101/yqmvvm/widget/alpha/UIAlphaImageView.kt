/*
 * Image view that sends each enabled and pressed change through its AppCompat base first, then on
 * to a single AlphaViewHelper created on first use. The open setters set that helper's
 * changeAlphaWhenDisable and changeAlphaWhenPress properties.
 */
package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import alphahelper.AlphaViewHelper

open class UIAlphaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = DEFAULT_VALUE
): AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * There is one helper per view, built with this view the first time any setter or state
     * override reaches it.
     */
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

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mAlphaViewHelper.updatePressed(this, pressed)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
