package linking

import elements.Element

/**
 * Links two elements to each other.
 */
fun interface ElementLinker {
    fun link(first: Element, second: Element)

    companion object {
        /** Records each element in the other's links (once). */
        @JvmField
        val BIDIRECTIONAL = ElementLinker { first, second ->
            if (second !in first.linked) first.linked.add(second)
            // Each side is checked on its own, so a link that exists in one direction only is
            // completed without duplicates.
            if (first !in second.linked) second.linked.add(first)
        }
    }
}
