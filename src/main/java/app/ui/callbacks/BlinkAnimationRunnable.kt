/*
 * Runnable that logs a marker and starts a blink animation on the reply comment item's root view.
 */
package app.ui.callbacks

import app.ui.anim.AnimationHelper
import app.util.ToastUtils
import com.yq0101.android.databinding.ItemReplyCommentBinding

class BlinkAnimationRunnable(
    val binding: ItemReplyCommentBinding
) : Runnable {
    override fun run() {
        ToastUtils.log("---------startBlinkAnimation------")
        AnimationHelper.startBlink(binding.root)
    }
}
