package oa

/**
 * A declaration container seen by reflection (a class or a file facade): the owner that
 * reflected functions and properties are created for.
 */
interface n_2 {
    /** The Java class behind the container. */
    val jClass: Class<*>
}
