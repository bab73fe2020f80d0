package androidx.compose.runtime

/**
 * Restart bodies of CompositionLocalProvider: each runs [content] again with the composer and
 * the changed flags it was first called with ([changed] with the "force" bit set). No
 * composition keeps the provided values here, so the content simply runs.
 */
object CompositionLocalKt {
    /** Restart of CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: (Any?, Any?) -> Any?, changed: Int, composer: Composer, force: Int): Unit {
        // changed or 1 sets the force bit, e.g. 6 becomes 7. value is not provided before the
        // content runs again.
        content(composer, changed or 1)
    }

    /** Restart of CompositionLocalProvider(context, content). */
    @JvmStatic
    fun c(context: CompositionLocalContext, content: (Any?, Any?) -> Any?, changed: Int, composer: Composer, force: Int): Unit {
        // As in a, the force bit is set and context is not applied before the content runs.
        content(composer, changed or 1)
    }

    /** Restart of CompositionLocalProvider(vararg values, content). */
    @JvmStatic
    fun d(values: Array<ProvidedValue<*>>, content: (Any?, Any?) -> Any?, changed: Int, composer: Composer, force: Int): Unit {
        // As in a, the force bit is set and values are not provided before the content runs.
        content(composer, changed or 1)
    }
}
