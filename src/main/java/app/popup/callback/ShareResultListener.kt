package app.popup.callback

import com.yq0101.android.R
import com.yq0101.android.ui.popup.SharePopup
import toast.ToastUtils

/**
 * Result of a WeChat share started from the share panel ([kind] 0 mini program, 1 webpage): a
 * success closes the panel, a failure shows the share-failed toast and leaves it open.
 */
class ShareResultListener(private val popup: SharePopup, private val kind: Int) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            popup.dismiss()
        } else {
            // The message argument is not used, and the panel is left open.
            ToastUtils.showToast(com.bumptech.glide.g.z(R.string.wechat_share_failed))
        }
    }
}
