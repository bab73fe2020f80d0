package functions

/**
 * One-argument callback (a Kotlin `(Any?) -> Any?` that Java classes can implement); used for
 * click actions, result handlers and predicates.
 */
fun interface UnaryCallback : (Any?) -> Any?
