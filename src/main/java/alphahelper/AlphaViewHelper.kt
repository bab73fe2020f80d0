package alphahelper

import android.view.View
import java.lang.ref.WeakReference

/**
 * Gives a view touch and disabled feedback through its alpha: pressed views drop to
 * [pressedAlpha], disabled views to [disabledAlpha], otherwise they are fully opaque. Each effect
 * can be switched off ([changeAlphaWhenPress], [changeAlphaWhenDisable]).
 */
class AlphaViewHelper(target: View) {

    /**
     * A weak reference keeps the helper from holding the view alive. Once the view is gone, every
     * update does nothing.
     */
    private val targetRef = WeakReference(target)

    var pressedAlpha: Float = DEFAULT_PRESSED_ALPHA
    var disabledAlpha: Float = DEFAULT_DISABLED_ALPHA

    /** Whether a pressed view turns translucent. */
    var changeAlphaWhenPress: Boolean = true
        set(value) {
            field = value
            // The setting is reapplied at once, so it shows without waiting for the next press.
            targetRef.get()?.let { updatePressed(it, it.isPressed) }
        }

    /** Whether a disabled view turns translucent. */
    var changeAlphaWhenDisable: Boolean = true
        set(value) {
            field = value
            // The setting is reapplied at once, so a disabled view changes alpha right away.
            targetRef.get()?.let { updateEnabled(it, it.isEnabled) }
        }

    /** Called from the view's setPressed. */
    fun updatePressed(current: View, pressed: Boolean) {
        val view = targetRef.get() ?: return
        // A disabled view keeps the alpha set by updateEnabled, and a press must not override it.
        if (!current.isEnabled) return
        // Only clickable views dim on press. Releasing, or switching the effect off, restores full
        // opacity.
        view.alpha = if (changeAlphaWhenPress && pressed && current.isClickable) pressedAlpha else NORMAL_ALPHA
    }

    /** Called from the view's setEnabled. */
    fun updateEnabled(current: View, enabled: Boolean) {
        val view = targetRef.get() ?: return
        val alpha = if (changeAlphaWhenDisable) {
            if (enabled) NORMAL_ALPHA else disabledAlpha
        } else {
            NORMAL_ALPHA
        }
        view.alpha = alpha
    }

    companion object {
        const val NORMAL_ALPHA = 1f
        const val DEFAULT_PRESSED_ALPHA = 0.5f
        const val DEFAULT_DISABLED_ALPHA = 0.5f
    }
}
