package xa

/**
 * A package fragment descriptor as seen by descriptor visitors.
 */
interface w_2
