package callback

/**
 * Callback without arguments (a Kotlin `() -> Any?` that Java classes can implement), e.g. the
 * negative button of a confirm dialog.
 */
fun interface NoArgAction : () -> Any?
