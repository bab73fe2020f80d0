package descriptors

/**
 * A declaration that types can be built from: a class or a type parameter.
 */
interface ClassifierDescriptor : NamedClassifier
