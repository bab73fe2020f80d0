package device

import com.yq0101.android.ui.uitl.getAppVersionCode
import com.yq0101.android.ui.uitl.getAppVersionName
import com.yq0101.android.ui.uitl.getDeviceId
import com.yq0101.android.ui.uitl.getDeviceInfo

/**
 * Values of the device and app sent with each API request (headers DeviceInfo, X-App-Code,
 * X-App-Version, X-Device-ID).
 */
object DeviceInfo {
    /** Brand, model and system version of the device. */
    @JvmStatic
    fun deviceInfo(): String = getDeviceInfo()

    /** The app's version code. */
    @JvmStatic
    fun appCode(): Int = getAppVersionCode()

    /** The app's version name. */
    @JvmStatic
    fun appVersion(): String = getAppVersionName()

    /** The device's stable identifier (empty when none can be read). */
    @JvmStatic
    fun deviceId(): String = getDeviceId() ?: ""
}
