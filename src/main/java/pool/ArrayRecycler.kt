package pool

/** Glide's pool of reusable byte/int arrays, used as scratch buffers while decoding headers. */
typealias ArrayRecycler = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
