/*
 * Handles an item's more-actions popup by mode. Mode 0 runs the optional callback. Mode 1 handles
 * the comment text. Mode 2 opens ReportActivity for the comment. Any other mode asks
 * actionListener to delete it. Every branch dismisses the popup.
 */
package app.popup.callback

import android.content.Intent
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.ui.activity.ReportActivity
import com.yq0101.android.ui.popup.MoreItemPop
import app.ext.ActivityStack
import util.ToastUtils

/**
 * item--更多点击事件
 */
class MoreItemClick(val popup: MoreItemPop, val mode: Int) : (Any?) -> Any? {
    override fun invoke(property: Any?): Any? = when (mode) {
        0 -> {
            popup.callback?.invoke()
            popup.dismiss()
            Unit
        }

        1 -> {
            popup.dismiss()
            // Null or empty content skips both the call and the toast; the popup is dismissed
            // either way.
            popup.getCommentConentent()?.let {
                if (it.isNotEmpty()) {
                    com.bumptech.glide.f_2.g(popup.context, it)
                    ToastUtils.show(com.bumptech.glide.g.z(R.string.copy_conentent_success))
                }
            }
            Unit
        }

        2 -> {
            // The top activity must be a BaseActivity, or the cast throws ClassCastException.
            val topActivity = ActivityStack.getTopActivity() as BaseActivity<*, *>
            // The report carries the item's dataId, the fixed type COMMENT and the userId of the
            // member being reported.
            val pairs = arrayOf(
                "contentId" to popup.dataId,
                "contentType" to "COMMENT",
                "reportedMemberId" to popup.userId
            )
            val intent = Intent(topActivity, ReportActivity::class.java)
            com.bumptech.glide.g.K(intent, *pairs)
            topActivity.startActivity(intent)
            popup.dismiss()
            Unit
        }

        else -> {
            // The listener gets the popup itself as well as dataId; with no listener, the popup
            // just closes.
            popup.actionListener?.onDelete(popup.dataId, popup)
            popup.dismiss()
            Unit
        }
    }
}
