package image.cache

/**
 * Size of the manga page image cache, derived from the screen width in pixels: pages are decoded
 * at screen width, so the cache holds [PAGES] ARGB pages of a typical 1:1.5 aspect.
 */
class ImageCacheSize(val screenWidth: Int) {
    /** Memory budget in bytes. */
    val maxBytes: Long
        get() = screenWidth.toLong() * (screenWidth * 3L / 2L) * 4L * PAGES

    companion object {
        /**
         * Example: a screen width of 1080 gives 1080 * 1620 * 4 * 6 = 41,990,400 bytes.
         */
        const val PAGES = 6
    }
}
