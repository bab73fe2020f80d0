package functions

/**
 * Two-argument callback (a Kotlin `(Any?, Any?) -> Any?`), e.g. a login result (code, message)
 * or a lazy initializer (thisRef, property).
 */
fun interface BinaryCallback : (Any?, Any?) -> Any?
