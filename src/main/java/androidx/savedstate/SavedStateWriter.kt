package androidx.savedstate

import android.os.Bundle

/**
 * Writes values into a saved-state bundle; obtained through [write]. Only what the app's code
 * calls is declared.
 */
class SavedStateWriter(@JvmField val source: Bundle)

/** Runs [block] with a writer over this bundle and returns what it returns. */
inline fun <T> Bundle.write(block: SavedStateWriter.() -> T): T = SavedStateWriter(this).block()
