package app.upload

import java.io.IOException

/** Thrown by [ConfigHolder]'s stream reading when the stream ends before anything could be read. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
