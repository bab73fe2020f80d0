package resource

/** A loaded resource handed to an encoder: `get()` gives the decoded value (e.g. a GifDrawable). */
typealias ResourceHolder = com.bumptech.glide.load.engine.Resource<*>
