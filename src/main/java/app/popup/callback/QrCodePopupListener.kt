/*
 * Routes each QR code popup event to a branch chosen by the index fixed at construction. Each
 * branch casts its argument to the type that event supplies, so a wrong type throws
 * ClassCastException, and the result is always UnitValue.
 */
package app.popup.callback

import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import com.yq0101.android.ui.popup.QrCodePopup
import functions.UnaryCallback
import app.lang.UnitValue
import helper.AlphaHelperInitializer
import image.loadImage
import app.ui.observe.ApiResult

class QrCodePopupListener(private val popup: QrCodePopup, private val index: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                p1 as View
                popup.getQrCode()
            }
            1 -> {
                (p1 as String?)?.let {
                    // Null text loads nothing. The nested listener with index 4 lands in the else
                    // branch, which takes a Drawable and hides tvQrcode.
                    popup.mBinding.ivQrcode.loadImage(
                        Base64.decode(it, Base64.DEFAULT),
                        0,
                        0,
                        QrCodePopupListener(popup, 4),
                        AlphaHelperInitializer(popup, 2)
                    )
                }
            }
            2 -> (p1 as ApiResult).run { popup.mBinding.tvQrcode.visibility = View.VISIBLE }

            3 -> (p1 as View).run { popup.dismiss() }

            else -> (p1 as Drawable).run { popup.mBinding.tvQrcode.visibility = View.GONE }
        }
        return UnitValue
    }


}
