package xa

/**
 * A receiver parameter descriptor (extension or dispatch receiver).
 */
interface u_2
