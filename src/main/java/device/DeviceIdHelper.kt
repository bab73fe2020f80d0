package device

/**
 * The device identifier given to crash reports; the same value the API requests send.
 */
object DeviceIdHelper {
    /**
     * Delegates to DeviceInfo so crash reports and API headers always carry the same id.
     */
    @JvmStatic
    fun deviceId(): String = DeviceInfo.deviceId()
}
