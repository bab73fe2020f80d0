package androidx.compose.runtime.snapshots

/**
 * Thrown by snapshot collections for operations they do not support (for example a list
 * iterator's set).
 */
internal fun unsupported(): Nothing {
    // Declared Nothing, so callers can use it as an expression in any branch that must not return.
    throw UnsupportedOperationException()
}
