package confirm

/**
 * Called when the user confirms a dialog; the argument is what was confirmed (or null).
 */
fun interface ConfirmCallback : (Any?) -> Unit
