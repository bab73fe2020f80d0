package descriptors

/**
 * A declaration known by a [name] (used when a class id is printed for a classifier).
 */
interface NamedClassifier {
    val name: String
}
