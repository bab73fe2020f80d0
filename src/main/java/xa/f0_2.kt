package xa

/**
 * A function-like descriptor (a property accessor) handled by visitors as a function.
 */
interface f0_2 : ua.q_2
