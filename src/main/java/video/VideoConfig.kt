package video

import videorender.VideoLoadingListener

/**
 * Rendering setup of a video view: the render view listening for the surface, to which a new
 * surface is handed once it exists.
 */
class VideoConfig {
    /**
     * Starts null; set it to the render view that should receive each new surface.
     */
    @JvmField var loadingListener: VideoLoadingListener? = null
}
