/*
 * Handles two actions of the crash screen, chosen by the kind given when the handler is built. For
 * any non-zero kind it reads the stack trace extra set by the CustomActivityOnCrash library. It
 * then shows the trace as the body of an XPopup ConfirmPopupView, with the confirm and cancel
 * buttons wired through UnitCallbackAdapter.
 */
package app.ui.callbacks

import app.auth.DefaultInstanceProvider
import app.dialog.DialogUtil
import app.ext.UnitCallbackAdapter
import app.callback.UnaryCallback
import com.lxj.xpopup.impl.ConfirmPopupView
import com.yq0101.android.ui.activity.ErrorActivity

/**
 * ErrorActivity 统一 handler:
 *   0: toolbar 点击 → finish
 *   else: 读取崩溃堆栈, 有则弹 ConfirmPopupView
 */
class ErrorActivityHandler(
    val activity: ErrorActivity,
    val kind: Int,
) : UnaryCallback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                activity.finish()
            }

            else -> {
                val intent = activity.intent
                val stackTrace = intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")
                // When the intent has no such extra, nothing is shown and the call only returns
                // Unit.
                if (stackTrace != null) {
                    // The confirm action is built from the stack trace and the activity; the
                    // cancel action needs neither.
                    val confirmAction = androidx.compose.runtime.tooling.b(stackTrace, activity, 6)
                    val cancelAction = DefaultInstanceProvider(25)
                    // The popup is built only while the activity is not finishing, so a tap during
                    // finish() shows nothing.
                    if (!activity.isFinishing) {
                        DialogUtil.prepareAll()
                        val info = com.lxj.xpopup.core.PopupInfo()
                        info.a = true
                        info.b = true
                        info.c = true
                        info.d = null
                        info.e = null
                        info.g = false
                        info.i = true
                        info.j = null
                        info.k = true
                        info.m = true
                        info.n = false
                        val confirmListener = UnitCallbackAdapter(confirmAction)
                        val cancelListener = UnitCallbackAdapter(cancelAction)
                        val popupView = ConfirmPopupView(activity)
                        popupView.addInnerContent()
                        popupView.i = "发现有Bug把错误日期黏贴发送给作者，他说要请你吃饭"
                        popupView.j = stackTrace
                        popupView.k = "就不"
                        popupView.l = "马上去"
                        popupView.c = cancelListener
                        popupView.d = confirmListener
                        popupView.popupInfo = info
                        // The view is shown only after its texts, both listeners and popupInfo
                        // have been set.
                        popupView.show()
                    }
                }
            }
        }
        return Unit
    }
}
