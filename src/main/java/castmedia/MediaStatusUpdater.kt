package castmedia

/**
 * Something that shows the remote player's media status (a notification, a controller UI) and
 * can be told to bring it up to date; [refresh] with force = false only redraws when the status
 * changed.
 */
interface MediaStatusUpdater {
    /**
     * force = true redraws even when the status is unchanged.
     */
    fun refresh(force: Boolean)
}
