package androidx.savedstate

import android.os.Bundle

/**
 * Reads values out of a saved-state bundle; obtained through [read]. Only what the app's code
 * calls is declared.
 */
class SavedStateReader(@JvmField val source: Bundle)

/** Runs [block] with a reader over this bundle and returns what it returns. */
inline fun <T> Bundle.read(block: SavedStateReader.() -> T): T = SavedStateReader(this).block()

/**
 * Thrown when a key is missing from the saved state, or its value is null or of another type.
 */
fun keyOrValueNotFoundError(key: String): Nothing {
    /**
     * Returns Nothing, so a read can call it after ?: and the compiler treats the result as
     * non-null.
     */
    throw IllegalArgumentException(
        "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type."
    )
}
