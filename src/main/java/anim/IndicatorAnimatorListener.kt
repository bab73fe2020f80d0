package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import indicator.IndicatorContainerHelper

/**
 * End listener of an [IndicatorContainerHelper]'s tab-switch animation (kind 3): once the
 * animation ends or is cancelled the indicators are told the scroll is idle again.
 */
class IndicatorAnimatorListener(
    private val helper: IndicatorContainerHelper,
    private val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * End and cancel both report idle, so an interrupted switch never leaves the indicators in a
     * scrolling state.
     */
    override fun onAnimationEnd(animation: Animator) {
        helper.dispatchPageScrollStateChanged(SCROLL_STATE_IDLE)
    }

    override fun onAnimationCancel(animation: Animator) {
        helper.dispatchPageScrollStateChanged(SCROLL_STATE_IDLE)
    }

    private companion object {
        /**
         * Same value as ViewPager's SCROLL_STATE_IDLE.
         */
        const val SCROLL_STATE_IDLE = 0
    }
}
