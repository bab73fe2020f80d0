package descriptors

/**
 * A classifier that is a type parameter (`T`), not a class.
 */
interface TypeParameterSymbol : ClassifierDescriptor
