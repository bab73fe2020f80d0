/*
 * Behaves exactly like SenderClick. It ignores the argument and calls l0 with senderMemberId, and
 * the cast throws if the top activity is not a BaseActivity.
 */
package app.ui.bind

import app.ext.ActivityStack
import com.bumptech.glide.l0
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.MsgCommBean

class SenderClickCopy(private val message: MsgCommBean) : (Any?) -> Unit {
  override operator fun invoke(clickCopy: Any?) {
          (ActivityStack.getTopActivity() as BaseActivity<*, *>).l0(message.senderMemberId)
  }
}
