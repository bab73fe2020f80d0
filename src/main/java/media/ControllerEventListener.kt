package media

/**
 * Events of a remote-playback controller that its UI reacts to.
 */
interface ControllerEventListener {
    /** The controller lost its media; nothing to show. */
    fun onClear()

    /** The available controls changed. */
    fun onControlsUpdated()

    /** Playback went idle. */
    fun onIdle()

    /** The remote media status changed. */
    fun onMediaStatusChanged()

    /** The whole UI should be redrawn. */
    fun refreshUi()

    /** Content is loading; show the loading text. */
    fun showLoadingText()
}
