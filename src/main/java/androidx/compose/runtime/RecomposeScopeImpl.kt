package androidx.compose.runtime

import androidx.collection.MutableObjectIntMap

/** A recompose scope: the part of a composition that runs again when a state it read changes. */
class RecomposeScopeImpl {

    companion object {
        /**
         * End of a composition pass of [scope]: the state objects it had read in an earlier pass
         * (their token is not [token]) were not read this time, so they stop being tracked.
         */
        @JvmStatic
        fun a(scope: RecomposeScopeImpl, token: Int, instances: MutableObjectIntMap<Any>, composition: Composition): Unit {
            // Entries read in this pass carry token and stay; all others go. For example, token 3
            // keeps entries marked 3 and drops those marked 2.
            instances.removeIf { _, readToken -> readToken != token }
        }
    }
}
