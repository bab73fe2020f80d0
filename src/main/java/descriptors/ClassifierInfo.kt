package descriptors

/**
 * A classifier that declares type parameters (a possibly-inner class), as recorded together with
 * its type arguments.
 */
interface ClassifierInfo : ClassifierDescriptor {
    /** Number of type parameters this classifier declares. */
    val typeParameterCount: Int
}
