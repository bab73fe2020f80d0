package media

/**
 * State of the media session on a cast device, as seen by the controller UI.
 */
interface RemoteMediaState {
    /** True while there is media loaded on the remote device. */
    fun isActive(): Boolean
}
