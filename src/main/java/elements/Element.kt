package elements

/**
 * A node that can be linked to other nodes; [linked] holds the nodes it was linked to, in order.
 */
interface Element {
    /**
     * Mutable so links are appended in place, keeping link order.
     */
    val linked: MutableList<Element>
}
