package animupdate

import android.animation.ValueAnimator
import indicator.IndicatorContainerHelper

/**
 * Frame listener of an [IndicatorContainerHelper]'s tab-switch animation (kind 3): the animated
 * value is a fractional tab position, split into position and offset for the indicators.
 */
class IndicatorUpdateListener(
    private val helper: IndicatorContainerHelper,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A value that is not a Float dispatches nothing for this frame.
        val value = animation.animatedValue as? Float ?: return
        var position = value.toInt()
        var offset = value - position
        // toInt truncates toward zero, so a negative value moves one tab down: -0.25 gives
        // position -1, offset 0.75.
        if (value < 0) {
            position -= 1
            offset += 1f
        }
        helper.dispatchPageScrolled(position, offset, 0)
    }
}
