/*
 * Text view that sends enabled and pressed changes, after super applies them, to an
 * AlphaViewHelper. The helper is kept in a nullable field and built on demand by the
 * mAlphaViewHelper getter, and the open setters reach it through that getter too.
 */
package com.yq0101.yqmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import alphahelper.AlphaViewHelper

open class UIAlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = DEFAULT_VALUE
): AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created on first use, so setEnabled or setPressed calls from the base constructor, which run
     * before this class's fields are set, still reach a helper.
     */
    private var alphaViewHelper: AlphaViewHelper? = null
    /**
     * Each read checks the backing field and builds a helper only while it is still null, storing
     * it so later reads reuse the same instance.
     */
    private val mAlphaViewHelper: AlphaViewHelper
        get() = alphaViewHelper ?: AlphaViewHelper(this).also { alphaViewHelper = it }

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
