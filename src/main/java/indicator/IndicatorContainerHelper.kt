package indicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Drives one or more [MagicIndicator]s when the page is switched without a ViewPager (e.g. tabs
 * over a single list): [handlePageSelected] animates the indicators from the old to the new
 * position over [duration] ms. [models] holds the tab entries the indicators show.
 */
class IndicatorContainerHelper {
    @JvmField
    var indicators: MutableList<MagicIndicator> = ArrayList()

    @JvmField
    var duration: Int = 150

    @JvmField
    var interpolator: Interpolator = AccelerateDecelerateInterpolator()

    /** Told when the switch animation ends (then the indicators are set idle). */
    @JvmField
    var animatorListener: Animator.AnimatorListener? = null

    /** Gets every animation frame; forwards the scroll offset to the indicators. */
    @JvmField
    var updateListener: ValueAnimator.AnimatorUpdateListener? = null

    /** The running switch animation, null when idle. */
    @JvmField
    var scrollListener: ValueAnimator? = null

    /** Tab entries shown by the indicators. */
    @JvmField
    var models: Any? = null

    @JvmField
    var lastSelectedIndex: Int = 0

    /** Selects [index] at once or with the switch animation. */
    @JvmOverloads
    fun handlePageSelected(index: Int, smooth: Boolean = true) {
        // Reselecting the current index does nothing, even while an animation is running.
        if (lastSelectedIndex == index) return
        // Cancelling also ends the old animator, so its end listener sends IDLE and clears
        // scrollListener before the new switch starts.
        scrollListener?.cancel()
        // A duration of 0 or less also switches at once.
        if (!smooth || duration <= 0) {
            dispatchPageSelected(index)
            dispatchPageScrollStateChanged(ValueAnimatorState.IDLE)
            // An offset of 0 at the target index puts the indicators exactly on it.
            dispatchPageScrolled(index, 0f, 0)
            lastSelectedIndex = index
            return
        }
        // The order matches a ViewPager: SETTLING, then the selection, then the scroll frames,
        // then IDLE when the animation ends.
        dispatchPageScrollStateChanged(ValueAnimatorState.SETTLING)
        dispatchPageSelected(index)
        val from = lastSelectedIndex.toFloat()
        val animator = ValueAnimator.ofFloat(from, index.toFloat())
        animator.duration = duration.toLong()
        animator.interpolator = interpolator
        animator.addUpdateListener { a ->
            val value = a.animatedValue as Float
            // Example: 1.4 gives position 1 and offset 0.4; -0.3 gives position -1 and offset 0.7,
            // since toInt truncates toward zero.
            val position = value.toInt()
            var offset = value - position
            if (value < 0 && offset != 0f) offset += 1f
            dispatchPageScrolled(if (value < 0) position - 1 else position, offset, 0)
        }
        // The caller's listeners are added after the built-in ones, so they run after the
        // indicators have been updated.
        updateListener?.let { animator.addUpdateListener(it) }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dispatchPageScrollStateChanged(ValueAnimatorState.IDLE)
                scrollListener = null
            }
        })
        animatorListener?.let { animator.addListener(it) }
        scrollListener = animator
        // Set to the target before the animation runs, so the next switch starts from this index.
        lastSelectedIndex = index
        animator.start()
    }

    fun dispatchPageSelected(index: Int) {
        for (indicator in indicators) indicator.onPageSelected(index)
    }

    fun dispatchPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        for (indicator in indicators) indicator.onPageScrolled(position, offset, offsetPixels)
    }

    fun dispatchPageScrollStateChanged(state: Int) {
        for (indicator in indicators) indicator.onPageScrollStateChanged(state)
    }

    /**
     * Same values as a ViewPager's SCROLL_STATE_IDLE and SCROLL_STATE_SETTLING.
     */
    private object ValueAnimatorState {
        const val IDLE = 0
        const val SETTLING = 2
    }
}

/** The indicator group of a screen is its [IndicatorContainerHelper]. */
typealias IndicatorGroup = IndicatorContainerHelper
