package element

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element of one specific subtype, found through a polymorphic key by a safe
 * cast of the element stored under the base key.
 */
interface TypedElement : CoroutineContext.Element
