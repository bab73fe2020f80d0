package app.ui.refresh.event

/**
 * Result of a finished user action delivered to a [app.ui.refresh.ResultCallback]: which action
 * ran and its optional result data.
 */
class ActionEvent @JvmOverloads constructor(
    @JvmField val action: Int,
    @JvmField val data: Any? = null,
)
