package loading

/** Options of one image load/transcode (Glide's option set). */
typealias LoadOptions = com.bumptech.glide.load.Options
