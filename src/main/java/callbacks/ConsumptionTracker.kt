package callbacks

import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer
import kotlinx.coroutines.Job

/**
 * Watch-time tracking for the asset shown in [owner]: which consumption milestones (3 s stay,
 * 10 s stay, completion) have been reported, the visible time so far, and the jobs that check
 * them. The screen drives it from onResume / onPause; every milestone is sent once via [report].
 */
class ConsumptionTracker(
    @JvmField val assetId: String,
    @JvmField val owner: AssetsDetailActivity
) {
    /** The image page's fixed completion timer. */
    @JvmField
    var imageJob: Job? = null

    /** The video page's polling loop. */
    @JvmField
    var timerJob: Job? = null

    /** The player of a video asset, polled for duration and position; null for images. */
    @JvmField
    var videoView: AssetsGSYVideoPlayer? = null

    /**
     * Milestone flags: once a milestone is reported its flag stays set, so it is not sent again.
     */
    @JvmField
    var completed = false

    @JvmField
    var shortStay3s = false

    @JvmField
    var shortStay10s = false

    /** Time (ms) of the last resume, 0 while paused. */
    @JvmField
    var resumedAt = 0L

    /** Visible time (ms) gathered before the last pause. */
    @JvmField
    var accumulatedMs = 0L

    /** Sends one consumption event of [operationType] (e.g. "SHORT_COMPLETE") for this asset. */
    fun report(operationType: String) {
        // Flags are not checked here; callers test and set them so each milestone goes out once.
        owner.recordConsumption(operationType, assetId)
    }
}
