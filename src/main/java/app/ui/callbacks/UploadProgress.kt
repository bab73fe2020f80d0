package app.ui.callbacks

import android.app.Activity

/**
 * Progress listener state of one upload: the [activity] whose UI thread shows the progress and
 * the [target] view or row that displays the percentage.
 */
class UploadProgress(
    @JvmField val activity: Activity,
    @JvmField val target: Any?,
)
