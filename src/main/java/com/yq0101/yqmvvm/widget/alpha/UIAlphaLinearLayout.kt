/*
 * LinearLayout that keeps an AlphaViewHelper in step with its state. Each setEnabled or setPressed
 * call updates the base view, then passes the same value on to the helper, whose two change flags
 * are set through the open setters.
 */
package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import alphahelper.AlphaViewHelper

open class UIAlphaLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = DEFAULT_VALUE
): LinearLayout(context, attrs, defStyleAttr) {

    private val mAlphaViewHelper by lazy { AlphaViewHelper(this) }

    open fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        mAlphaViewHelper.changeAlphaWhenDisable = changeAlphaWhenDisable
    }

    open fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        mAlphaViewHelper.changeAlphaWhenPress = changeAlphaWhenPress
    }

    /**
     * The helper receives the view after super has already changed its enabled flag.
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
