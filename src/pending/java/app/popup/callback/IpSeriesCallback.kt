package app.popup.callback

import androidx.core.view.isVisible
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.ui.popup.IpSeriesPopup
import com.yq0101.yqmvvm.R
import app.ui.observe.ApiResult

/**
 * popup回调
 */
class IpSeriesCallback(val popup: IpSeriesPopup, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // Mode 0 passes the search text through; p1 must be a String.
            androidx.constraintlayout.motion.widget.a_2(popup, p1 as String, 28)
        }

        1 -> {
            // Dismisses before handing the chosen IpResponse to the caller.
            popup.dismiss()
            popup.onCallBackClick.invoke(p1 as IpResponse)
        }

        2 -> {
            popup.mBind.apply {
                (p1 as ApiResult).let {
                    errorLayout.root.isVisible = true
                    errorLayout.tvError.text = it.errorMsg
                    errorLayout.ivError.setImageResource(
                        when (it.errorCode) {
                            "100200", "100600" -> {
                                R.drawable.ic_net_error
                            }

                            else -> R.drawable.ic_base_error
                        }
                    )
                    // 重新加载
                    com.bumptech.glide.f_2.e(errorLayout.btnRetry, IpSeriesCallback(popup, 3))
                }
            }
            Unit
        }

        else -> {
            popup.loadList(first = true)
            Unit
        }
    }
}
