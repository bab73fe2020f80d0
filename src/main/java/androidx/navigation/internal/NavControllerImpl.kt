package androidx.navigation.internal

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref
import r9.SavedStates

/**
 * App-side support for the back-stack callbacks of a [navController] (navigation 2.3.5 keeps the
 * back stack inside NavController): a navigator reports each entry it pushed or popped, and the
 * entry is added to or removed from the controller's back stack.
 */
class NavControllerImpl(@JvmField val navController: NavController) {

    /**
     * Adds [entry] (a [destination] shown with [args]) to the back stack, after the [restoredEntries]
     * that lead up to it; entries already on the back stack are not added again. The entry already
     * carries [destination] and [args] (navigation 2.3.5 gives app code no way to build entries for
     * the destination's parent graphs from them).
     */
    fun addEntryToBackStack(
        destination: NavDestination,
        args: Bundle?,
        entry: NavBackStackEntry,
        restoredEntries: List<NavBackStackEntry> = emptyList(),
    ) {
        val backStack = navController.backStack
        // Restored entries are added before entry, keeping their list order beneath it. contains
        // is a linear scan over the back stack.
        for (restored in restoredEntries) {
            if (!backStack.contains(restored)) backStack.addLast(restored)
        }
        // An entry already present keeps its place and is not moved to the top.
        if (!backStack.contains(entry)) backStack.addLast(entry)
    }

    /**
     * Removes [entry] from the back stack. With [saveState] its state (destination id and
     * arguments) is put first in [savedStates] so it can be restored later.
     */
    fun popEntryFromBackStack(entry: NavBackStackEntry, saveState: Boolean, savedStates: SavedStates) {
        // Only the first equal occurrence is removed. An entry not on the stack is ignored, but
        // its state is still saved when saveState is set.
        navController.backStack.remove(entry)
        if (saveState) {
            val state = Bundle()
            state.putInt(KEY_DESTINATION_ID, entry.destination.id)
            state.putBundle(KEY_ARGS, entry.arguments)
            // Each popped state is put at the front, so the most recently popped state comes
            // first.
            savedStates.addFirst(state)
        }
    }

    companion object {
        /**
         * These keys name the fields of each saved state bundle. Whatever reads the states must
         * use the same strings.
         */
        const val KEY_DESTINATION_ID = "android-support-nav:controller:destinationId"
        const val KEY_ARGS = "android-support-nav:controller:args"

        /** Navigate callback: the navigator pushed [entry] for [destination]. */
        @JvmStatic
        fun b(
            navigated: Ref.BooleanRef,
            controller: NavControllerImpl,
            destination: NavDestination,
            args: Bundle?,
            entry: NavBackStackEntry,
        ) {
            navigated.element = true
            controller.addEntryToBackStack(destination, args, entry)
        }

        /**
         * Restore callback: the navigator pushed [entry] from the restored [backStackEntries]; the
         * entries between the last one pushed ([lastNavigatedIndex]) and this one are added with it.
         */
        @JvmStatic
        fun i(
            navigated: Ref.BooleanRef,
            backStackEntries: List<NavBackStackEntry>,
            lastNavigatedIndex: Ref.IntRef,
            controller: NavControllerImpl,
            args: Bundle?,
            entry: NavBackStackEntry,
        ) {
            navigated.element = true
            val entryIndex = backStackEntries.indexOf(entry)
            val restoredEntries = if (entryIndex != -1) {
                // For example, with lastNavigatedIndex 0 and the entry at index 2, entries 0 to 2
                // are added and the index becomes 3, so the next restore starts after them.
                backStackEntries.subList(lastNavigatedIndex.element, entryIndex + 1).also {
                    lastNavigatedIndex.element = entryIndex + 1
                }
            } else {
                // An entry missing from the restored list is added alone, and lastNavigatedIndex
                // is left unchanged.
                emptyList()
            }
            // The destination is taken from the entry, since this callback receives none.
            controller.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
        }

        /** Pop callback: the navigator popped [entry]. */
        @JvmStatic
        fun o(
            receivedPop: Ref.BooleanRef,
            popped: Ref.BooleanRef,
            controller: NavControllerImpl,
            saveState: Boolean,
            savedStates: SavedStates,
            entry: NavBackStackEntry,
        ) {
            // A pop sets both flags, whether or not the entry was on the back stack.
            receivedPop.element = true
            popped.element = true
            controller.popEntryFromBackStack(entry, saveState, savedStates)
        }
    }
}
