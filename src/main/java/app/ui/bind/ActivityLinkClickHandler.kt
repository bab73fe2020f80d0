/*
 * Click callback that passes the top activity, only when it is a BaseActivity, and the stored
 * target to com.bumptech.glide.e.l0, then returns UnitValue.INSTANCE.
 */
package app.ui.bind

import functions.UnaryCallback
import com.yq0101.android.app.core.base.BaseActivity
import app.lang.UnitValue
import app.ext.ActivityStack

class ActivityLinkClickHandler(val target: String): UnaryCallback {
    override fun invoke(p: Any?): Any? {
        (ActivityStack.getTopActivity() as? BaseActivity<*, *>)?.let { com.bumptech.glide.e.l0(it, target) }
        return UnitValue.INSTANCE
    }
}
