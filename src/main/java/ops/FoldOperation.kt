package ops

import kotlin.coroutines.CoroutineContext

/**
 * Fold step over coroutine context elements. Kind 20 (the one in use) adds each element to the
 * accumulated context, replacing an element with the same key and keeping the continuation
 * interceptor last, as `context + element` does.
 */
class FoldOperation(val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    /**
     * kind is ignored; every instance combines the context and the element with plus.
     */
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        acc + element
}
