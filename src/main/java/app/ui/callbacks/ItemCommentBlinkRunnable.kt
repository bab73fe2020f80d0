/*
 * Logs a marker and starts the blink animation on a comment item's root view when run.
 */
package app.ui.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.anim.AnimationHelper
import app.util.ToastUtils
import com.yq0101.android.databinding.ItemCommentBinding

class ItemCommentBlinkRunnable(
    @JvmField val binding: ItemCommentBinding
) : Runnable {
    override fun run() {
        ToastUtils.log("---------startBlinkAnimation------")
        val root: ConstraintLayout = binding.rootView
        AnimationHelper.startBlinkAnimation(root)
    }
}
