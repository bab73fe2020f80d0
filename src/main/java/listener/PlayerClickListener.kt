package listener

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener

/**
 * Lock-button handler of an episode player (kind 4): while the controls are locked the screen
 * orientation is pinned, unlocking lets it follow the sensor/settings again.
 */
class PlayerClickListener(private val player: View, private val kind: Int) : LockClickListener {
    override fun onClick(view: View?, lock: Boolean) {
        var context = player.context
        // The player's context may be a wrapper, so unwrap it until an Activity or a non-wrapper
        // is reached.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        // With no activity found, the lock changes nothing.
        val activity = context as? Activity ?: return
        // LOCKED pins the current orientation, and UNSPECIFIED lets the system choose the
        // orientation again.
        activity.requestedOrientation =
            if (lock) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
