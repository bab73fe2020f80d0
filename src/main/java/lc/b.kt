package lc

/** The function descriptor that stands for a function that could not be resolved. */
interface b : ua.q_2
