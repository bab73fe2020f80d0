package xa

/**
 * A property setter descriptor, as handed to descriptor visitors; they handle it as a function.
 */
interface g0_2 : ua.q_2
