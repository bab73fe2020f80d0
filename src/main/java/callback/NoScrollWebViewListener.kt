package callback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for a WebView shown inside a fixed-size popup: drag (move) events are consumed so
 * the page does not scroll, while downs and ups still reach the page, so links stay tappable.
 */
class NoScrollWebViewListener : View.OnTouchListener {
    /**
     * Only MOVE returns true; downs, ups and other actions return false and reach the WebView.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_MOVE
}
