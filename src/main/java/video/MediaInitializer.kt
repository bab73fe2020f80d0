package video

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/**
 * Points a media extractor or a metadata retriever at a video source (a file descriptor of the
 * kind the implementation handles) before frames or tracks are read from it.
 */
interface MediaInitializer {
    /**
     * Call this before tracks or samples are read; the kind of fd accepted depends on the
     * implementation.
     */
    fun initializeExtractor(extractor: MediaExtractor, fd: Any?)

    fun initializeRetriever(retriever: MediaMetadataRetriever, fd: Any?)
}
