package listener

/** A no-argument action (e.g. a popup button handler). */
typealias ActionCallback = () -> Unit
