package transcode

import engine.LoadedResource
import loading.LoadOptions

/**
 * Converts a loaded resource into another form (for example a drawable into its encoded bytes);
 * gives null when it cannot convert this resource.
 */
interface Transcoder {
    /**
     * A null result means this transcoder does not handle the resource, so callers must check for
     * it.
     */
    fun transcode(source: LoadedResource, options: LoadOptions): LoadedResource?
}
