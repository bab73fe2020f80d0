package xa

/**
 * A property descriptor, as handed to descriptor visitors.
 */
interface e0_2
