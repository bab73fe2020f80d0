package app.ui.callbacks

import android.view.View
import app.account.AccountManager
import app.util.ToastUtils
import com.luck.picture.lib.config.SelectMimeType
import com.yq0101.android.R
import com.yq0101.android.app.core.util.UploadValidator
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.ui.activity.UploadCreativeActivity

/**
 * Dispatches on action: 0 to 3 expect a View and open the media picker for one upload type, any
 * other value expects an IpResponse. A param of the wrong type throws ClassCastException.
 */
class UploadCreativeClickListener(
    val activity: UploadCreativeActivity,
    val action: Int
) :
    (Any) -> Any {

    override fun invoke(param: Any): Any {
        when (action) {
            0 -> {
                val v = param as View
                // In level-4 mode an IP must be chosen first; otherwise the agreement box must be
                // ticked. Either failure shows a toast and returns before any upload starts.
                if (AccountManager.isLevel4()) { // 此模式下需先选择IP, 否则需勾选协议
                    if (activity.selectedIp == null) {
                        ToastUtils.show(com.bumptech.glide.g.z(R.string.upload_creative_select_ip))
                        return Unit
                    }
                } else {
                    if (!activity.binding.cbAgreement.isChecked) {
                        ToastUtils.show(com.bumptech.glide.g.z(R.string.upload_creative_agreement))
                        return Unit
                    }
                }

                // Emoji uploads accept every mime type, unlike avatars.
                activity.checkSeriesAndUpload(
                    UploadValidator.MediaType.EMOJI,
                    SelectMimeType.ofAll(),
                    // The picker reports through its own result callback; this one is not called.
                    { _: Any? -> }
                )
            }

            1 -> {
                val v = param as View
                // Avatars are limited to images, so the picker hides other media.
                activity.checkSeriesAndUpload(
                    UploadValidator.MediaType.AVATAR,
                    SelectMimeType.ofImage(),
                    // The picker reports through its own result callback; this one is not called.
                    { _: Any? -> }
                )
            }

            2 -> {
                val v = param as View
                activity.checkSeriesAndUpload(
                    UploadValidator.MediaType.BACKGROUND,
                    SelectMimeType.ofAll(),
                    // The picker reports through its own result callback; this one is not called.
                    { _: Any? -> }
                )
            }

            3 -> {
                val v = param as View
                activity.checkSeriesAndUpload(
                    UploadValidator.MediaType.WALLPAPER,
                    SelectMimeType.ofAll(),
                    // The picker reports through its own result callback; this one is not called.
                    { _: Any? -> }
                )
            }

            else /*4*/ -> {
                // Any action outside 0 to 3 lands here, so it must be paired with an IpResponse
                // argument.
                val ipResponse = param as IpResponse

                activity.bindSelectedIp(ipResponse)
            }
        }
        // The result is always Unit; callers get no success flag.
        return Unit
    }
}
