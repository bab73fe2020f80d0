package function

/** Plain one-argument Kotlin function type, for fields that take both lambdas and kind handlers. */
typealias UnaryFunction = (Any?) -> Any?
