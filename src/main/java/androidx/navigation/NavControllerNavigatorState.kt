package androidx.navigation

/** The back stack a navigator keeps for a NavController; only what the app's code calls is declared. */
class NavControllerNavigatorState {
    /** The entries pushed so far, oldest first. */
    @JvmField
    val backStack: MutableList<NavBackStackEntry> = ArrayList()

    companion object {
        /** Pushes [entry] onto [state]'s back stack. */
        @JvmStatic
        fun a(state: NavControllerNavigatorState, entry: NavBackStackEntry): Any {
            // Duplicates are not checked; pushing the same entry twice adds it twice.
            state.backStack.add(entry)
            return Unit
        }
    }
}
