package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda of one argument: [block] gets (argument, composer, changed flags). */
class ComposableLambdaImpl(@JvmField val block: (Any?, Composer, Int) -> Any?) {

    operator fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = block(p1, composer, changed)

    companion object {
        /** Restart body: runs [lambda] again with [p1] and [changed] with the "force" bit set. */
        @JvmStatic
        fun o(lambda: ComposableLambdaImpl, p1: Any?, changed: Int, composer: Composer, force: Int): Unit {
            // changed or 1 sets the force bit, e.g. 4 becomes 5, so the block runs again even with
            // unchanged arguments.
            lambda(p1, composer, changed or 1)
        }
    }
}
