/*
 * Implements View.OnTouchListener for three screens, choosing behavior by the action code and
 * casting target to the matching owner. Code 0 keeps a scrollable report description from losing
 * its gesture to the parent, code 1 closes the manga menu and forwards events to pageLazy, and
 * other codes drag a captcha slider and report its position on release.
 */
package app.ui.callbacks

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.widget.BlockPuzzleSliderView

/** Touch listener shared by the report screen, the manga reader and the slider captcha. */
class MultiTouchListener(private val target: Any?, private val action: Int) : View.OnTouchListener {
    override fun onTouch(p1: View?, p2: MotionEvent?): Boolean {
        when (action) {

            0 -> { val v = p1
                val event = p2
                val activity = target as ReportActivity

                // The parent loses interception only while etDesc can scroll up or down, so an
                // unscrollable field leaves scrolling to the parent; ACTION_UP hands interception
                // back, and false lets the field handle the event too.
                if (activity.binding.etDesc.canScrollVertically(1) || activity.binding.etDesc.canScrollVertically(-1)) {
                    v!!.parent.requestDisallowInterceptTouchEvent(true)
                    if (event!!.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }

            1 -> { val event = p2!!
                val f = target as ReadMangaFragment
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // On ACTION_DOWN isFirstLoad records whether this touch closed an open menu:
                    // true if it did, false otherwise.
                    if (f.binding.mangaMenu.visibility == View.VISIBLE) {
                        f.binding.mangaMenu.runMenuOut()
                        f.isFirstLoad = true
                    } else {
                        f.isFirstLoad = false
                    }
                }
                //触摸手势识别
                f.pageLazy.value.onTouchEvent(event)
                return false
            }

            else -> { val event = p2!!
                val sliderView = target as BlockPuzzleSliderView
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    sliderView.lastTouchX = event.rawX
                    sliderView.dragging = true
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (sliderView.dragging) {
                        val deltaX = event.rawX - sliderView.lastTouchX
                        // Worked example: leftMargin 100 and a 30 px move give newLeft 130; with
                        // captchaWidth 300 and captchaHeight 50, maxDist is 250, progress is 0.52,
                        // and a 320 wide view with a 60 wide bitmap sets sliderOffset to 0.52 *
                        // 260 = 135.2.
                        val newLeft = (sliderView.sliderButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin + deltaX
                        val maxDist = sliderView.captchaWidth - sliderView.captchaHeight
                        // coerceIn needs maxDist of at least 0, so captchaWidth must not be less
                        // than captchaHeight.
                        val constrainedLeft = newLeft.toInt().coerceIn(0, maxDist)
                        (sliderView.sliderButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = constrainedLeft
                        sliderView.sliderButton.setLayoutParams(sliderView.sliderButton.layoutParams)

                        val progress = if (maxDist > 0) (constrainedLeft.toFloat() / maxDist) else 0f
                        sliderView.sliderOffset = progress * (sliderView.width - (sliderView.scaledSliderBitmap?.width ?: 0))
                        sliderView.invalidate()
                        sliderView.lastTouchX = event.rawX
                    }
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (sliderView.dragging) {
                        sliderView.dragging = false
                        // With scale 2 the offset 135.2 becomes 67.6 and rounds to 68; a scale of
                        // 0 or below sends the raw sliderOffset instead.
                        val position = sliderView.sliderOffset / sliderView.scale
                        val finalPos = if (sliderView.scale > 0) Math.rint(position.toDouble()).toFloat() else sliderView.sliderOffset
                        sliderView.onVerifySuccessListener?.invoke(sliderView.token, finalPos)
                    }
                    return true
                }
                }
                return false
            }
        }
    }
}
