package ea

/** A two-argument callback with a result, typed by its parameters and result. */
typealias BinaryCallback<P1, P2, R> = (P1, P2) -> R
