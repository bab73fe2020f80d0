package com.yq0101.android.ui.activity

import androidx.lifecycle.lifecycleScope
import callbacks.ConsumptionTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Image pages report completion after 3 s of continuous view; onPause cancels the job, and
 * resuming starts it again.
 */
internal fun ConsumptionTracker.startForImage() {
    imageJob = owner.lifecycleScope.launch {
        delay(3000L)
        if (!completed) { completed = true; report("SHORT_COMPLETE") }
    }
}
