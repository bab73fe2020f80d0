/*
 * Handles toolbar navigation in WebActivity. Mode 0 hides the keyboard, then goes back in the web
 * history or finishes the activity. Any other mode lets agentWeb.back() decide and finishes only
 * when it returns false.
 */
package app.ui.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import com.yq0101.android.ui.activity.WebActivity

class WebToolbarHandler(@JvmField val activity: WebActivity, @JvmField val mode: Int) : (Toolbar) -> Unit {
    override fun invoke(p0: Toolbar) {
        when (mode) {
            0 -> {
                activity.currentFocus?.let {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                    it.windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS)
                }
                // When agentWeb is null, mode 0 does nothing more: it neither goes back nor
                // finishes.
                activity.agentWeb?.let {
                    if (it.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack() // 网页返回
                    } else {
                        activity.finish()
                    }
                }
            }
            else -> {
                // Here agentWeb must not be null, or `!!` throws a NullPointerException.
                if (!activity.agentWeb!!.back()) {
                    activity.finish()
                }
            }
        }
    }
}
