/*
 * Keeps the reader's brightness in step with system brightness settings while the setting popup
 * follows the system. Each change is matched against the fragment's mode, manual and auto
 * brightness uris. A mode change is ignored, a manual-mode value change copies the system
 * brightness into the reader, and an auto-mode change applies the default brightness.
 */
package app.comment.ui2

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.yq0101.android.ireader.utils.BrightnessUtils
import com.yq0101.android.ui.fragment.read.ReadFragment
import app.util.ToastUtils

class BrightnessObserver(private val readFragment: ReadFragment, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        this.onChange(selfChange, null)
    }


    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange)
        if (selfChange) return

        // 检查是否开启了亮度跟随系统
        val settingPopup = readFragment.getSettingPopup()
        if (settingPopup == null || !settingPopup.isBrightFollowSystem()) {
            return
        }

        // A change to the brightness mode itself is ignored; only the two value uris below lead to
        // an update.
        if (readFragment.getBrightnessModeUri() == uri) {
            return
        }

        if (readFragment.getBrightnessUri() == uri && !BrightnessUtils.isAutoBrightness(readFragment.requireActivity())) {
            ToastUtils.log("亮度模式为手动模式 值改变")
            BrightnessUtils.setBrightness(
                readFragment.requireActivity(),
                BrightnessUtils.getScreenBrightness(readFragment.requireActivity())
            )
            return
        }
        if (readFragment.getAutoBrightnessUri() == uri && BrightnessUtils.isAutoBrightness(readFragment.requireActivity())) {
            ToastUtils.log("亮度模式为自动模式 值改变")
            BrightnessUtils.setDefaultBrightness(readFragment.requireActivity())
            return
        }
        ToastUtils.log("亮度调整 其他")
    }
}
