package statehost

import stateconfig.LoadStateBuilder

/**
 * Process-wide holder of the load-state configuration that [App] builds at start-up; load layouts
 * read their state pages from [builder].
 */
class LoadSirHolder private constructor() {
    /**
     * Volatile so that the builder set at start-up is seen by every thread reading it.
     */
    @Volatile
    var builder: LoadStateBuilder = LoadStateBuilder()

    companion object {
        private val INSTANCE = LoadSirHolder()

        @JvmStatic
        fun getInstance(): LoadSirHolder = INSTANCE
    }
}
