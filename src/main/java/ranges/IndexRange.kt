package ranges

/** A closed range of argument indices (first..last). */
typealias IndexRange = IntRange
