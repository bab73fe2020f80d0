/*
 * Handles events of the IP series search popup by mode. Mode 0 stores a String keyword and reloads
 * the list. Mode 1 dismisses the popup and reports the chosen IpResponse's id and name. Mode 2
 * shows the error layout for an ApiResult. Any other mode reloads the list. Mode 2 passes a mode 3
 * instance along with the refresh view, and mode 3 reaches the reload branch.
 */
package app.popup.callback

import android.widget.ImageView
import android.widget.TextView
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
            popup.searchKeyword = p1 as String
            // This branch returns whatever loadList returns instead of Unit.
            popup.loadList(true)
        }

        1 -> {
            // The popup is dismissed before the callback runs; if onCallBackClick is null, only
            // the dismiss happens.
            popup.dismiss()
            val ip = p1 as IpResponse
            popup.onCallBackClick?.invoke(ip.id, ip.name)
        }

        2 -> {
            popup.mBind.apply {
                (p1 as ApiResult).let {
                    errorLayout.root.isVisible = true
                    errorLayout.root.findViewById<TextView>(R.id.state_error_tip).text = it.errorMsg
                    // Two specific error codes choose the network-error image, and every other
                    // code gets the generic one.
                    errorLayout.root.findViewById<ImageView>(R.id.state_error_img).setImageResource(
                        when (it.errorCode) {
                            "100200", "100600" -> {
                                R.drawable.ic_net_error
                            }

                            else -> R.drawable.ic_base_error
                        }
                    )
                    // 重新加载
                    com.bumptech.glide.f_2.e(errorLayout.root.findViewById(R.id.state_error_refresh), IpSeriesCallback(popup, 3))
                }
            }
            Unit
        }

        else -> {
            popup.loadList(init = true)
            Unit
        }
    }
}
