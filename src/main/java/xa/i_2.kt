package xa

/**
 * A constructor descriptor; descriptor visitors handle it as a function.
 */
interface i_2 : ua.q_2
