package r9

/**
 * The saved states of back-stack entries popped with saveState, most recent first.
 */
typealias SavedStates = ArrayDeque<Any?>
