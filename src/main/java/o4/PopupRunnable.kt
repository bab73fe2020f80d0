package o4

import com.lxj.xpopup.core.BasePopupView

/**
 * Delayed popup actions posted on the popup itself; kind 4 dismisses it (after a choice was made).
 */
class PopupRunnable(private val popup: BasePopupView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 4 dismisses without checking; other kinds dismiss only while the popup is
            // showing.
            4 -> popup.dismiss()
            else -> if (popup.isShow) popup.dismiss()
        }
    }
}
