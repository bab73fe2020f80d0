package jd

/**
 * Descriptor of a serialized type: its [serialName] and the names of its elements, added in
 * order with [addName] (at most [elementsCount]).
 */
open class StringBuilderWriter(val serialName: String, val elementsCount: Int) {
    private val names = ArrayList<String>(elementsCount)

    /** Adds the next element's name. */
    fun addName(name: String) {
        // Names beyond the declared count throw IllegalStateException, so indices stay below
        // elementsCount.
        check(names.size < elementsCount) { "$serialName already has $elementsCount elements" }
        names.add(name)
    }

    /**
     * Throws IndexOutOfBoundsException for an index whose name was not added yet.
     */
    fun getElementName(index: Int): String = names[index]

    /** Index of the element called [name], or -3 (unknown name) when there is none. */
    fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) UNKNOWN_NAME else it }

    /**
     * Prints in the form "Point(x, y)", with names in the order they were added.
     */
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")

    companion object {
        const val UNKNOWN_NAME = -3
    }
}
