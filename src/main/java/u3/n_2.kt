package u3

import androidx.media3.extractor.text.CuesWithTiming
import subtitle.CueOutput
import java.util.Collections

/**
 * Collects the cues a subtitle parser emits, in emission order; [f] gives them as a read-only
 * list.
 */
class n_2 : CueOutput {
    /**
     * Holds cues in the order they are emitted; nothing sorts them by time.
     */
    private val cues = ArrayList<CuesWithTiming>()

    override fun onCues(timing: CuesWithTiming) {
        // No deduplication is done, so a repeated cue is kept twice.
        cues.add(timing)
    }

    /** All cues collected so far (a snapshot). */
    fun f(): List<CuesWithTiming> = Collections.unmodifiableList(ArrayList(cues))
}
