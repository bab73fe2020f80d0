package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import alphahelper.AlphaViewHelper

open class UIAlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = DEFAULT_VALUE
): AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Lazy creation lets setEnabled or setPressed calls from the base constructor still reach a
     * helper.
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

    /**
     * The helper follows super so alpha matches the state just stored.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mAlphaViewHelper.updatePressed(this, pressed)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
