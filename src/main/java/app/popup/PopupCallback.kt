package app.popup

import app.dialog.DialogUtil
import app.popup.base.PopupCallback as BasePopupCallback
import com.lxj.xpopup.core.BasePopupView
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment

/**
 * Popup life-cycle listener; kind picks what it does.
 * - `PopupCallback(2)`: keeps the popup in [DialogUtil.popups] while it shows, so it can be closed
 *   before another dialog opens.
 * - `PopupCallback(videoFragment, 2)`: the video player's episode popup; once it closes the
 *   fragment forgets it.
 */
class PopupCallback private constructor(private val host: Any?, private val kind: Int) : BasePopupCallback() {

    constructor(kind: Int) : this(null, kind)

    constructor(fragment: VideoPlayerFragment, kind: Int) : this(fragment as Any, kind)

    override fun onShow(popupView: BasePopupView) {
        // Video-player callbacks do nothing on show.
        if (host == null) {
            // The entry is keyed by this callback, so onDismiss removes the same entry.
            DialogUtil.popups[this] = popupView
        }
    }

    override fun onDismiss(popupView: BasePopupView) {
        when (val fragment = host) {
            // Any other host type is ignored on dismiss.
            null -> DialogUtil.popups.remove(this)
            is VideoPlayerFragment -> {
                // A newer popup that already replaced this one is kept.
                if (fragment.popupView === popupView) {
                    fragment.popupView = null
                }
            }
        }
    }
}
