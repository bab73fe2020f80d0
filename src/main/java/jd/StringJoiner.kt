package jd

/**
 * Descriptor of a serialized enum: one element per constant, named after it.
 */
class StringJoiner(serialName: String, elementsCount: Int) : StringBuilderWriter(serialName, elementsCount)
