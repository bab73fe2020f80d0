package app.ui.anim

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.databinding.ItemRatingBinding

/**
 * Comment-list view helpers: the blink that marks a located comment, and binding of the rating
 * header row.
 */
object AnimationHelper {

    /**
     * Each pass lasts 300 ms.
     */
    private const val BLINK_DURATION = 300L
    /**
     * With REVERSE, 5 repeats make 6 passes (1→0.3, 0.3→1, ...), about 1800 ms in all, and the
     * last pass ends at alpha 1.
     */
    private const val BLINK_REPEATS = 5

    /** Fades [view] out and in a few times, ending fully visible, so the user spots it. */
    @JvmStatic
    fun startBlink(view: View) {
        // Stops a running animate() on the view so it does not fight the alpha animation below.
        view.animate().cancel()
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
            duration = BLINK_DURATION
            repeatCount = BLINK_REPEATS
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Alpha is forced back to 1 whether the animation ends or is cancelled.
                    view.alpha = 1f
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    // A cancel would otherwise leave the view faded somewhere mid-pass.
                    view.alpha = 1f
                }
            })
            start()
        }
    }

    /** Same as [startBlink]. */
    @JvmStatic
    fun startBlinkAnimation(view: View) = startBlink(view)

    /**
     * Fills a rating row from [item]'s rating: the average score and count, the user's own stars
     * (fixed once submitted, with "modify" offered), or the no-rating hint when nobody rated yet.
     * A star choice by the user goes to [listener] as an Int (a no-argument listener is just run).
     * [inList] is true in the comment list, false in the reader; [nightMode] dims the row.
     */
    @JvmStatic
    fun bindRating(binding: ItemRatingBinding, inList: Boolean, item: HeadBean, listener: Any?, nightMode: Boolean) {
        val rating = item.ratingBean
        // A rating bean with a count of 0 is treated like no rating at all.
        val hasRatings = rating != null && rating.ratingCount > 0
        binding.ivNoRating.isVisible = !hasRatings
        binding.tvNoRating.isVisible = !hasRatings
        // The hint shows only when there are no ratings and the bean has non-empty tips.
        binding.tvNoRatingHint.isVisible = !hasRatings && !rating?.tips.isNullOrEmpty()
        binding.tvNoRatingHint.text = rating?.tips.orEmpty()
        binding.tvRating.isVisible = hasRatings
        binding.tvRatingCount.isVisible = hasRatings
        binding.tvRatingUnit.isVisible = hasRatings
        if (hasRatings) {
            binding.tvRating.text = rating!!.averageRating.orEmpty()
            binding.tvRatingCount.text = rating.ratingCount.toString()
            binding.tvRatingUnit.text = binding.root.context.getString(R.string.rating)
        }

        val submitted = rating?.ratingSubmitted == true
        // The old listener, bound for a previous item, is removed first so setting the rating
        // below does not reach it.
        binding.ratingBar.onRatingBarChangeListener = null
        // With no own rating, the bar shows 0 stars.
        binding.ratingBar.rating = (rating?.myRating ?: 0).toFloat()
        // Once submitted, the bar only shows stars and takes no input.
        binding.ratingBar.setIsIndicator(submitted)
        binding.tvModify.isVisible = submitted
        binding.ratingBar.setOnRatingBarChangeListener { _, stars, fromUser ->
            if (!fromUser || stars <= 0f) return@setOnRatingBarChangeListener
            // Stored on the bean before notifying, so a rebind shows the choice. Fractions are
            // dropped, e.g. 3.5 stars gives 3.
            rating?.myRating = stars.toInt()
            @Suppress("UNCHECKED_CAST")
            when (listener) {
                is Function1<*, *> -> (listener as (Any?) -> Any?).invoke(stars.toInt())
                is Function0<*> -> listener.invoke()
            }
        }
        // The whole row is dimmed to 0.8 alpha in night mode.
        binding.root.alpha = if (nightMode) 0.8f else 1f
    }

    /** Same as [bindRating]; used by the chapter comment list. */
    @JvmStatic
    fun applyToBinding(binding: ItemRatingBinding, inList: Boolean, item: HeadBean, listener: Any?, nightMode: Boolean) =
        bindRating(binding, inList, item, listener, nightMode)
}
