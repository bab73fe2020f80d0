package fc

/** Finds the serialized metadata of a class by its id; null when this finder does not have it. */
interface g {
    /**
     * A null result means only that this finder has no match.
     */
    fun I(classId: sb.b): f_2?
}
