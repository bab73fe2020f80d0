package xa

/**
 * A class descriptor as seen by descriptor visitors.
 */
interface h
