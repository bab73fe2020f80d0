/*
 * Gesture callbacks for the swipe layout over the reader. A leftward swipe drags the layout and
 * fades it, and a rightward swipe finishes the top activity. When a drag ends or the finger is
 * released, the layout either dismisses the cover or springs back. The two BooleanRefs carry the
 * current direction from onSwipe to onDrag, and every callback does nothing while the layout is
 * not VISIBLE.
 */
package app.reader.ui

import android.view.MotionEvent
import android.view.View
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ui.widget.SwipeInterceptLayout
import app.ext.ActivityStack
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import util.ImageLoader as CommonUtils
import app.ui.widget.GestureListener

class SwipeGestureListener(
    private val layout: SwipeInterceptLayout,
    private val swipeLeft: Ref.BooleanRef,
    private val swipeRight: Ref.BooleanRef,
    private val width: Float,
    private val panel: SwipePanel,
    private val viewModel: ReadViewModel
) : GestureListener {
    override fun onDrag(directionX: Float, ended: Boolean, ev: MotionEvent) {
        layout.apply {
            if (visibility != View.VISIBLE) return
            // An ended drag goes to finishSwipe and returns before the direction flags are
            // cleared.
            if (ended) {
                panel.finishSwipe()
                return
            }
            when {
                swipeLeft.element -> {
                    // Dismisses only past 30% of the width to the left, for example translationX
                    // -350 on width 1000; at -200 the layout springs back over 180 ms.
                    if (abs(translationX) > this@SwipeGestureListener.width * 0.30f && translationX < 0f) {
                        viewModel.dismissCover()
                    } else {
                        animate().translationX(0f).alpha(1f).setDuration(180L).setListener(null)
                    }
                }

                swipeRight.element -> {
                    ActivityStack.getTopActivity()?.finish()
                }
            }
            swipeLeft.element = false
            swipeRight.element = false
        }
    }

    override fun onSwipe(ev: MotionEvent, directionX: Float) {

        layout.apply {

            if (visibility != View.VISIBLE) return
            when {
                directionX < 0f -> {

                    swipeLeft.element = true
                    swipeRight.element = false
                    panel.beginSwipe()
                    translationX = directionX
                    // Alpha falls linearly with drag distance, for example -250 on width 1000
                    // gives 0.75, and clamp holds it at 0 beyond the full width.
                    alpha = CommonUtils.clamp(1f - abs(directionX) / this@SwipeGestureListener.width, 0f, 1f)
                }

                directionX > 0f -> {
                    swipeRight.element = true
                    swipeLeft.element = false
                    ActivityStack.getTopActivity()?.finish()
                }
            }
        }
    }

    override fun onRelease() {
        layout.apply {
            if (visibility == View.VISIBLE) {
                animate().translationX(0f).alpha(1f).setDuration(180L).setListener(null)
            }
        }
        swipeLeft.element = false
        swipeRight.element = false
    }
}
