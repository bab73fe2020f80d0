package ea

/** A one-argument callback with a result (any Kotlin function of one argument). */
typealias UnaryCallback = (Any?) -> Any?
