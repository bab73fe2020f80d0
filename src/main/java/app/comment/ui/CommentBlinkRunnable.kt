/*
 * Runnable that logs a debug line, then starts the blink animation on the comment item's root
 * view.
 */
package app.comment.ui

import app.ui.anim.AnimationHelper
import app.util.ToastUtils
import com.yq0101.android.databinding.ItemCommentBinding

class CommentBlinkRunnable(val item: ItemCommentBinding) : Runnable {
    override fun run() {
        ToastUtils.debug("---------startBlinkAnimation------")
        AnimationHelper.startBlink(item.root)
    }
}
