package util

/** The raw stream an image is decoded from. */
typealias SourceStream = java.io.InputStream
