/*
 * Animator end callback that clears the view model's isAnimating flag, then hides the swipe layout
 * and resets its translation and alpha so the next show starts unshifted and opaque.
 */
package app.reader.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ui.widget.SwipeInterceptLayout

class SwipeAnimatorListener(
    private val viewModel: ReadViewModel,
    private val layout: SwipeInterceptLayout
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        viewModel.isAnimating = false
        layout.apply {
            this.visibility = View.GONE
            this.translationX = 0f
            this.alpha = 1f
        }
    }
}
