/*
 * Runnable for the popup's search box: mode 0 clears its focus and any other mode re-enables it.
 */
package app.popup.callback

import com.yq0101.android.ui.popup.IpSeriesPopup

/**
 * 搜索框焦点
 */
class IpSeriesFocusRunnable(val popup: IpSeriesPopup, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                popup.mBind.searchBinding.searchEdit.clearFocus()
            }

            else -> {
                popup.mBind.searchBinding.searchEdit.isEnabled = true
            }
        }
    }
}
