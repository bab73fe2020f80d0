package androidx.navigation.internal

import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Lazy defaults of a back stack entry: each call builds the entry's default view-model factory
 * (a plain [SavedStateViewModelFactory], filled in when the entry is attached).
 */
object NavBackStackEntryImpl {
    /**
     * b and c each return a new factory on every call; nothing is shared between entries.
     */
    @JvmStatic
    fun b(): Any = SavedStateViewModelFactory()

    @JvmStatic
    fun c(): Any = SavedStateViewModelFactory()
}
