package subtitle

import androidx.media3.extractor.text.CuesWithTiming

/** Receives the cues a subtitle parser produces, one batch at a time. */
fun interface CueOutput {
    /**
     * Called once per parsed batch of cues, with their timing.
     */
    fun onCues(timing: CuesWithTiming)
}
