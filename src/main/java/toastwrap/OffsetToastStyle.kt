package toastwrap

import android.content.Context
import android.view.View
import toast.DefaultToastStyle
import toastapi.ToastStyle

/**
 * Wraps another toast style and moves the toast down by [offset] pixels; everything else comes
 * from the wrapped style (the default style when none is given).
 */
class OffsetToastStyle(style: ToastStyle?, private val offset: Int) : ToastStyle {
    /**
     * A null style falls back to the default style, so every call has a base to delegate to.
     */
    private val base: ToastStyle = style ?: DefaultToastStyle()

    override fun createView(context: Context): View = base.createView(context)

    override fun getGravity(): Int = base.getGravity()

    override fun getXOffset(): Int = base.getXOffset()

    /**
     * Added to the wrapped style's y offset; for example, 0 plus an offset of 48 gives 48.
     */
    override fun getYOffset(): Int = base.getYOffset() + offset

    override fun getHorizontalMargin(): Float = base.getHorizontalMargin()

    override fun getVerticalMargin(): Float = base.getVerticalMargin()
}
