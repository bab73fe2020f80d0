package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/**
 * A composable lambda of many arguments: [block] gets (arguments, composer, changed flags).
 */
class ComposableLambdaNImpl(@JvmField val block: (Array<Any?>, Composer, Int) -> Any?) {

    operator fun invoke(args: Array<Any?>, composer: Composer, changed: Int): Any? = block(args, composer, changed)

    companion object {
        /** Restart body: runs [lambda] again with [args] and [changed] with the "force" bit set. */
        @JvmStatic
        fun a(args: Array<Any?>, changed: Int, lambda: ComposableLambdaNImpl, composer: Composer, force: Int): Unit {
            // As in ComposableLambdaImpl.o, for many arguments: the force bit is set (e.g. 6
            // becomes 7) and args are passed unchanged.
            lambda(args, composer, changed or 1)
        }
    }
}
