/*
 * Runs the confirm callback when action is 0 and the cancel callback for any other value, passing
 * the clicked View, then dismisses the PopConfirm.
 */
package app.tabs

import android.view.View
import com.yq0101.android.app.core.ext.PopConfirm
import app.callback.UnaryCallback

class PopConfirmClickListener(
        private val popConfirm: PopConfirm,
        private val action: Int
) : UnaryCallback

{
    override fun invoke(it: Any?): Any? {
        when (action) {
            0 -> popConfirm.confirmCallBack.invoke(it as View)
            else -> popConfirm.cancelCallBack.invoke(it as View)
        }
        popConfirm.dismiss()
        return Unit
    }

}
