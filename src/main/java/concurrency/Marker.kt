package concurrency

/**
 * A unique marker object (e.g. the token standing for null in a flow), printed as `<name>`.
 */
class Marker(@JvmField val name: String, @JvmField val kind: Int) {
    /**
     * No equals override: markers compare by identity, even with equal names.
     */
    override fun toString(): String = "<$name>"
}
