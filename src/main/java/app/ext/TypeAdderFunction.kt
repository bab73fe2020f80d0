/*
 * Casts its arguments to String and Int, then returns the constructor's value whatever kind holds.
 */
package app.ext

class TypeAdderFunction(private val value: Int, private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val key = p1 as String
        val typeId = p2 as Int
        // every kind yields the same value
        return when (kind) {
            0 -> value
            1 -> value
            else -> value
        }
    }
}
