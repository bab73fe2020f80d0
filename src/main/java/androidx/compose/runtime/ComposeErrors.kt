package androidx.compose.runtime

/**
 * Ends the current branch with an IllegalStateException naming a misuse of the runtime's
 * internal API; [message] says what went wrong.
 */
internal fun composeRuntimeError(message: String): Nothing {
    throw IllegalStateException(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message)."
    )
}

/**
 * Same as [composeRuntimeError], for checks that must fail at once instead of being deferred.
 */
internal fun composeImmediateRuntimeError(message: String): Nothing {
    // The message is the same as composeRuntimeError's, so only the function name tells the two
    // apart in a stack trace.
    throw IllegalStateException(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message)."
    )
}
