/*
 * Dispatches one of three callback kinds by type, with first and second holding whatever that kind
 * needs. Type 0 gets a nullable availability flag and either opens the share popup for the
 * ShareBean in second or shows a taken-down toast. Type 1 reports a failed disk-cache write to the
 * editor while holding the owner's lock. Other types pass a String to an optional callback and
 * then dismiss the dialog; invoke always returns UnitValue.INSTANCE.
 */
package app.ui.listener

import android.app.Dialog
import cache.disk.DiskCacheEditor
import app.callback.UnaryCallback
import app.lang.UnitValue
import app.comment.ui2.ReaderActionHandler
import app.tabs.showSharePopup
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.ShareBean
import java.io.IOException

class DialogCallback(
    val first: Any?,
    val second: Any?,
    val type: Int
) : UnaryCallback {
    override fun invoke(o: Any?): Any {
        when (type) {
            0 -> {
                // A null flag counts as false and shows the toast; if the fragment has no
                // activity, nothing is shown at all.
                val available = o as Boolean?
                if (available == true) {
                    (first as BaseFragment<*, *>).activity?.run {
                        (second as ShareBean).apply {
                            // A fresh handler is made for each share, and the anonymous wrapper
                            // forwards every popup result to it and returns its value.
                            val handler = ReaderActionHandler(16)
                            this@run.showSharePopup(this, object : UnaryCallback {
                                override fun invoke(p1: Any?): Any? = handler(p1)
                            })
                        }
                    }
                } else {
                    ToastUtils.showToast(com.bumptech.glide.g.z(R.string.the_work_has_been_taken_down))
                }
            }
            1 -> {
                // first is the cache that owns the editor; it is only used as the lock.
                val tempThis = first!!
                val editor = second as DiskCacheEditor
                o as IOException
                // Holding the owner's monitor keeps onWriteFailed from running alongside any other
                // code that synchronizes on the same object.
                synchronized(tempThis) {
                    editor.onWriteFailed()
                }
            }
            else -> {
                // The callback runs before dismiss. A null callback skips the cast and still
                // dismisses, but a non-String argument with a callback throws before the dialog is
                // closed.
                val tempThis = first as UnaryCallback?
                tempThis?.invoke(o as String)
                (second as Dialog).dismiss()
            }
        }
        return UnitValue.INSTANCE
    }
}
