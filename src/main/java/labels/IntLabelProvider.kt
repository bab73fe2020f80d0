package labels

/** Turns an integer (a count, a level, a type code) into display text, in three styles. */
interface IntLabelProvider {
    /**
     * All three styles accept null for a missing value.
     */
    fun primaryLabel(value: Int?): String

    fun secondaryLabel(value: Int?): String

    fun defaultLabel(value: Int?): String
}
