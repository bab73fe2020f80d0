package xa

/**
 * A value parameter descriptor, as handed to descriptor visitors.
 */
interface g0_2
