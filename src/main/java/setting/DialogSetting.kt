package setting

/**
 * A screen setting an activity applies on request: the loading dialog's [message] and whether it
 * is [cancelable], plus the status-bar [style] (1 = dark icons) and orientation [mode] used by the
 * app's activities.
 */
class DialogSetting(
    @JvmField var message: String = "",
    @JvmField var cancelable: Boolean = true,
    @JvmField var style: Int = 0,
    @JvmField var mode: Int = -1
)
