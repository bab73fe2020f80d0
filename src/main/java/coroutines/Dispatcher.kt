package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the app's coroutine dispatchers (a [CoroutineDispatcher]).
 */
abstract class Dispatcher : CoroutineDispatcher()
