package androidx.compose.runtime

/** The composition-local values captured at one place of a composition, to provide elsewhere. */
class CompositionLocalContext
