// Stands in for Play services' ModuleInstallStatusUpdate (com.google.android.gms.common.moduleinstall): progress of a module install session.
package com.google.android.gms.common.moduleinstall

/**
 * Progress of install session [sessionId]: its [installState], the bytes downloaded so far and the
 * total to download (null when unknown), and the [errorCode] (0 when none).
 */
class ModuleInstallStatusUpdate(
    val sessionId: Int,
    val installState: Int,
    private val bytesDownloaded: Long?,
    private val totalBytesToDownload: Long?,
    val errorCode: Int,
) {
    /** The download progress, or null when the sizes are not known yet. */
    val progressInfo: ProgressInfo?
        get() = if (bytesDownloaded == null || totalBytesToDownload == null || totalBytesToDownload == 0L) null
        else ProgressInfo(bytesDownloaded, totalBytesToDownload)

    /** Bytes downloaded out of the total. */
    class ProgressInfo(val bytesDownloaded: Long, val totalBytesToDownload: Long)
}
