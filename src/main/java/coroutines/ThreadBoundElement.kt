package coroutines

import kotlinx.coroutines.ThreadContextElement

/**
 * A coroutine context element that installs thread-local state while its coroutine runs on a
 * thread (and restores the previous state afterwards).
 */
typealias ThreadBoundElement<S> = ThreadContextElement<S>
