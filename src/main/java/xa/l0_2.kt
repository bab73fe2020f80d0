package xa

/**
 * A type parameter descriptor as seen by descriptor visitors.
 */
interface l0_2
