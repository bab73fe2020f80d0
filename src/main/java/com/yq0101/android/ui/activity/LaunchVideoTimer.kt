package com.yq0101.android.ui.activity

import androidx.lifecycle.lifecycleScope
import callbacks.ConsumptionTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Video pages: waits for the player to know its duration, then checks every 200 ms the viewing
 * time (accumulatedMs plus the time since resumedAt, which the caller sets) against the 3 s, 10 s
 * and 20 s stays and the player's position against the end, reporting each milestone once; the
 * same loop AssetsDetailActivity's startTracking runs. onPause cancels timerJob.
 */
internal fun ConsumptionTracker.launchVideoTimer() {
    // Only one loop may run, or milestones could be reported twice.
    timerJob?.cancel()
    timerJob = owner.lifecycleScope.launch {
        var knownDuration = 0L
        // Without a player the wait ends at once with duration 0.
        while (isActive) {
            val d = videoView?.getDuration() ?: break
            // Polls every 200 ms until the player reports a positive duration.
            if (d > 0L) { knownDuration = d; break }
            delay(200)
        }
        while (isActive) {
            val total = accumulatedMs + (System.currentTimeMillis() - resumedAt)
            // A milestone counts only for videos longer than it. For example, an 8 s video reports
            // 3 s but never 10 s or the 20 s completion by time.
            if (!shortStay3s && knownDuration > 3000L && total >= 3000L) { shortStay3s = true; report("SHORT_STAY_3S") }
            if (!shortStay10s && knownDuration > 10000L && total >= 10000L) { shortStay10s = true; report("SHORT_STAY_10S") }
            if (!completed && knownDuration >= 20000L && total >= 20000L) { completed = true; report("SHORT_COMPLETE") }
            // For example, a 10 s video hits both marks at 9.6 s. A 60 s video reaches 96 % at
            // 57.6 s, well before the 400 ms mark.
            if (!completed && knownDuration > 0) {
                val pos = videoView?.getCurrentPositionWhenPlaying() ?: 0L
                // Near the end: within 400 ms of it or past 96 % of the duration.
                if (pos > 0 && (pos >= knownDuration - 400 || pos >= knownDuration * 0.96)) { completed = true; report("SHORT_COMPLETE") }
            }
            // Ends once every milestone the video can reach is reported. Completion is always
            // required, so with duration 0 the loop runs until the job is cancelled.
            if ((shortStay3s || knownDuration <= 3000L) && (shortStay10s || knownDuration <= 10000L) && completed) break
            delay(200)
        }
    }
}
