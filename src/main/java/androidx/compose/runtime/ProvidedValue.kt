package androidx.compose.runtime

/** A value handed to [compositionLocal] for the content of a CompositionLocalProvider. */
class ProvidedValue<T>(@JvmField val compositionLocal: Any?, @JvmField val value: T)
